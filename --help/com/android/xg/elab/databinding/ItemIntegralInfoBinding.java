package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds R.layout.item_integral_info: a LinearLayout root with four TextView children, all of which
 * bind requires.
 */
public final class ItemIntegralInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root.
   */
  @NonNull
  public final LinearLayout integralParent;

  @NonNull
  public final TextView tvIntegralHospitalName;

  @NonNull
  public final TextView tvIntegralTime;

  @NonNull
  public final TextView tvIntegralType;

  @NonNull
  public final TextView tvIntegralValue;

  private ItemIntegralInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout integralParent, @NonNull TextView tvIntegralHospitalName,
      @NonNull TextView tvIntegralTime, @NonNull TextView tvIntegralType,
      @NonNull TextView tvIntegralValue) {
    this.rootView = rootView;
    this.integralParent = integralParent;
    this.tvIntegralHospitalName = tvIntegralHospitalName;
    this.tvIntegralTime = tvIntegralTime;
    this.tvIntegralType = tvIntegralType;
    this.tvIntegralValue = tvIntegralValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ItemIntegralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens below, so the view is never
    // added twice. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_integral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root must be a LinearLayout. Otherwise ClassCastException is thrown before any lookup.
      LinearLayout integralParent = (LinearLayout) rootView;

      // Views are looked up in this fixed order, and the first missing one decides the error
      // message.
      id = R.id.tv_integral_hospital_name;
      TextView tvIntegralHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_integral_time;
      TextView tvIntegralTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTime == null) {
        break missingId;
      }

      id = R.id.tv_integral_type;
      TextView tvIntegralType = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralType == null) {
        break missingId;
      }

      // A child with this id whose type is not TextView gives ClassCastException here, not the
      // missing-view error.
      id = R.id.tv_integral_value;
      TextView tvIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralValue == null) {
        break missingId;
      }

      return new ItemIntegralInfoBinding((LinearLayout) rootView, integralParent,
          tvIntegralHospitalName, tvIntegralTime, tvIntegralType, tvIntegralValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
