package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.timeseek.TimeAxisView;

/**
 * Typed views of layout_timeaxis_container6: playback controls, date and time labels and a
 * TimeAxisView. timeAxisContainer is the root itself, so it and getRoot return the same
 * LinearLayout.
 */
public final class LayoutTimeaxisContainer6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivPlayFast;

  @NonNull
  public final AppCompatImageView ivPlayNormalSpeed;

  @NonNull
  public final AppCompatImageView ivPlayOrPause;

  @NonNull
  public final AppCompatImageView ivPlaySlow;

  @NonNull
  public final AppCompatImageView ivSelectTime;

  @NonNull
  public final ConstraintLayout rlConsole;

  @NonNull
  public final TimeAxisView timeAxis;

  @NonNull
  public final LinearLayout timeAxisContainer;

  @NonNull
  public final AppCompatTextView tvNowDate;

  @NonNull
  public final AppCompatTextView tvNowTime;

  private LayoutTimeaxisContainer6Binding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivMode,
      @NonNull AppCompatImageView ivPlayFast, @NonNull AppCompatImageView ivPlayNormalSpeed,
      @NonNull AppCompatImageView ivPlayOrPause, @NonNull AppCompatImageView ivPlaySlow,
      @NonNull AppCompatImageView ivSelectTime, @NonNull ConstraintLayout rlConsole,
      @NonNull TimeAxisView timeAxis, @NonNull LinearLayout timeAxisContainer,
      @NonNull AppCompatTextView tvNowDate, @NonNull AppCompatTextView tvNowTime) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivMode = ivMode;
    this.ivPlayFast = ivPlayFast;
    this.ivPlayNormalSpeed = ivPlayNormalSpeed;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPlaySlow = ivPlaySlow;
    this.ivSelectTime = ivSelectTime;
    this.rlConsole = rlConsole;
    this.timeAxis = timeAxis;
    this.timeAxisContainer = timeAxisContainer;
    this.tvNowDate = tvNowDate;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeaxisContainer6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeaxisContainer6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so parent still supplies layout params. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_timeaxis_container6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeaxisContainer6Binding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    missingId: {
      // A Guideline is a real view in the hierarchy. If it is absent, bind fails the same way as
      // for any other required view.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_play_fast;
      AppCompatImageView ivPlayFast = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFast == null) {
        break missingId;
      }

      id = R.id.iv_play_normal_speed;
      AppCompatImageView ivPlayNormalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNormalSpeed == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      AppCompatImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_play_slow;
      AppCompatImageView ivPlaySlow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySlow == null) {
        break missingId;
      }

      id = R.id.iv_select_time;
      AppCompatImageView ivSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTime == null) {
        break missingId;
      }

      id = R.id.rl_console;
      // Found by lookup, so rlConsole may sit at any depth below the root.
      ConstraintLayout rlConsole = ViewBindings.findChildViewById(rootView, id);
      if (rlConsole == null) {
        break missingId;
      }

      id = R.id.time_axis;
      TimeAxisView timeAxis = ViewBindings.findChildViewById(rootView, id);
      if (timeAxis == null) {
        break missingId;
      }

      // Cast instead of looked up because this field is the root. It does not change which missing
      // ID is reported, but a root that is not a LinearLayout throws ClassCastException before the
      // last two views are checked.
      LinearLayout timeAxisContainer = (LinearLayout) rootView;

      id = R.id.tv_now_date;
      AppCompatTextView tvNowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNowDate == null) {
        break missingId;
      }

      id = R.id.tv_now_time;
      AppCompatTextView tvNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNowTime == null) {
        break missingId;
      }

      return new LayoutTimeaxisContainer6Binding((LinearLayout) rootView, guideline, ivMode,
          ivPlayFast, ivPlayNormalSpeed, ivPlayOrPause, ivPlaySlow, ivSelectTime, rlConsole,
          timeAxis, timeAxisContainer, tvNowDate, tvNowTime);
    }
    // id holds the last ID tried, so only the first missing view in this order is named.
    // getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
