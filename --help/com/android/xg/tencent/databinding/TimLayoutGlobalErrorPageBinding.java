package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Holds the views of tim_layout_global_error_page. tvPageError is non-null once bind returns.
 */
public final class TimLayoutGlobalErrorPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPageError;

  private TimLayoutGlobalErrorPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPageError) {
    this.rootView = rootView;
    this.tvPageError = tvPageError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimLayoutGlobalErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimLayoutGlobalErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.tim_layout_global_error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimLayoutGlobalErrorPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, every failure from this method names tv_page_error.
      id = R.id.tv_page_error;
      TextView tvPageError = ViewBindings.findChildViewById(rootView, id);
      if (tvPageError == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after the
      // lookup succeeds.
      return new TimLayoutGlobalErrorPageBinding((LinearLayout) rootView, tvPageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
