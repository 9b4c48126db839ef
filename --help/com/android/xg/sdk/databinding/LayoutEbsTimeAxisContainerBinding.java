package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.timeseek.TimeAxisView2;

/**
 * Holds the root and four children of layout_ebs_time_axis_container. An instance exists only when
 * all four are found.
 */
public final class LayoutEbsTimeAxisContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llEbsActionTimeAxisPanelShrink;

  @NonNull
  public final TimeAxisView2 timeAxisView;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvNowTime;

  private LayoutEbsTimeAxisContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llEbsActionTimeAxisPanelShrink,
      @NonNull TimeAxisView2 timeAxisView, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvNowTime) {
    this.rootView = rootView;
    this.llEbsActionTimeAxisPanelShrink = llEbsActionTimeAxisPanelShrink;
    this.timeAxisView = timeAxisView;
    this.tvMode = tvMode;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbsTimeAxisContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbsTimeAxisContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is what gets returned. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_ebs_time_axis_container, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbsTimeAxisContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ll_ebs_action_time_axis_panel_shrink;
      LinearLayoutCompat llEbsActionTimeAxisPanelShrink = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionTimeAxisPanelShrink == null) {
        break missingId;
      }

      id = R.id.time_axis_view;
      // The cast to TimeAxisView2 fails with ClassCastException if another view type uses this ID.
      TimeAxisView2 timeAxisView = ViewBindings.findChildViewById(rootView, id);
      if (timeAxisView == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      AppCompatTextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new LayoutEbsTimeAxisContainerBinding((ConstraintLayout) rootView,
          llEbsActionTimeAxisPanelShrink, timeAxisView, tvMode, tvNowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
