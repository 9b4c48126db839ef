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
 * Holds the views of tim_layout_global_empty_page. tvPageEmpty is non-null once bind returns.
 */
public final class TimLayoutGlobalEmptyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPageEmpty;

  private TimLayoutGlobalEmptyPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPageEmpty) {
    this.rootView = rootView;
    this.tvPageEmpty = tvPageEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimLayoutGlobalEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimLayoutGlobalEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.tim_layout_global_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimLayoutGlobalEmptyPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, every failure from this method names tv_page_empty.
      id = R.id.tv_page_empty;
      TextView tvPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPageEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after the
      // lookup succeeds.
      return new TimLayoutGlobalEmptyPageBinding((LinearLayout) rootView, tvPageEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
