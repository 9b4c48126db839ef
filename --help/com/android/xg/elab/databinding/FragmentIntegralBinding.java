package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Binds fragment_integral: a LinearLayout root with a page and rv pair plus two header views.
 */
public final class FragmentIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView tvConditionFilter;

  @NonNull
  public final TextView tvTotalIntegralValue;

  private FragmentIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rv,
      @NonNull AppCompatImageView tvConditionFilter, @NonNull TextView tvTotalIntegralValue) {
    this.rootView = rootView;
    this.page = page;
    this.rv = rv;
    this.tvConditionFilter = tvConditionFilter;
    this.tvTotalIntegralValue = tvTotalIntegralValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand when asked. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups run in order: page, rv, tv_condition_filter, tv_total_integral_value. The
      // first one missing is the only id named in the exception.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_condition_filter;
      // The field is typed AppCompatImageView, and the generic lookup casts to that on assignment.
      // The layout must hold an image view under this id, or this line throws ClassCastException
      // instead of reporting a missing view.
      AppCompatImageView tvConditionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionFilter == null) {
        break missingId;
      }

      id = R.id.tv_total_integral_value;
      TextView tvTotalIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegralValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new FragmentIntegralBinding((LinearLayout) rootView, page, rv, tvConditionFilter,
          tvTotalIntegralValue);
    }
    // Reached only through a break. The message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
