package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperAppCompatEditText;

/**
 * Binds the activity_input_hospital layout: a root LinearLayout and one required
 * SuperAppCompatEditText.
 */
public final class ActivityInputHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperAppCompatEditText etInputHospital;

  private ActivityInputHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull SuperAppCompatEditText etInputHospital) {
    this.rootView = rootView;
    this.etInputHospital = etInputHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent still provides layout params, then attaches by hand. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_input_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputHospitalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing et_input_hospital ends in a NullPointerException carrying its resource name,
      // never in a binding with a null field.
      id = R.id.et_input_hospital;
      SuperAppCompatEditText etInputHospital = ViewBindings.findChildViewById(rootView, id);
      if (etInputHospital == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInputHospitalBinding((LinearLayout) rootView, etInputHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
