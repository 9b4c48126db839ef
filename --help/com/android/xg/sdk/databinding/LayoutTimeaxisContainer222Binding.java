package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.timeseek.TimeAxisView;

/**
 * Typed views of layout_timeaxis_container222. rl is a descendant found by lookup and is distinct
 * from the RelativeLayout root.
 */
public final class LayoutTimeaxisContainer222Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TimeAxisView timeAxis;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvNowTime;

  private LayoutTimeaxisContainer222Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rl, @NonNull TimeAxisView timeAxis, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvNowTime) {
    this.rootView = rootView;
    this.rl = rl;
    this.timeAxis = timeAxis;
    this.tvMode = tvMode;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeaxisContainer222Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeaxisContainer222Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_timeaxis_container222, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeaxisContainer222Binding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.time_axis;
      TimeAxisView timeAxis = ViewBindings.findChildViewById(rootView, id);
      if (timeAxis == null) {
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

      // The root cast comes after all four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new LayoutTimeaxisContainer222Binding((RelativeLayout) rootView, rl, timeAxis, tvMode,
          tvNowTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
