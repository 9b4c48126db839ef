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
 * Holds the views of the time-axis layout, with its console, mode, speed and date controls. Every
 * field is non-null once bind returns.
 */
public final class LayoutTimeaxisContainer7Binding implements ViewBinding {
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
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvNowDate;

  @NonNull
  public final AppCompatTextView tvNowTime;

  private LayoutTimeaxisContainer7Binding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivMode,
      @NonNull AppCompatImageView ivPlayFast, @NonNull AppCompatImageView ivPlayNormalSpeed,
      @NonNull AppCompatImageView ivPlayOrPause, @NonNull AppCompatImageView ivPlaySlow,
      @NonNull AppCompatImageView ivSelectTime, @NonNull ConstraintLayout rlConsole,
      @NonNull TimeAxisView timeAxis, @NonNull LinearLayout timeAxisContainer,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvNowDate,
      @NonNull AppCompatTextView tvNowTime) {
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
    this.tvMode = tvMode;
    this.tvNowDate = tvNowDate;
    this.tvNowTime = tvNowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeaxisContainer7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeaxisContainer7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. Any attaching is done below, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_timeaxis_container7, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeaxisContainer7Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups run in field order, so if several views are absent the message names the earliest
    // one in this sequence.
    missingId: {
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
      ConstraintLayout rlConsole = ViewBindings.findChildViewById(rootView, id);
      if (rlConsole == null) {
        break missingId;
      }

      id = R.id.time_axis;
      TimeAxisView timeAxis = ViewBindings.findChildViewById(rootView, id);
      if (timeAxis == null) {
        break missingId;
      }

      // The container is the root view itself, so no lookup happens and id is not updated. A root
      // that is not a LinearLayout fails here with ClassCastException instead of the missing-view
      // error.
      LinearLayout timeAxisContainer = (LinearLayout) rootView;

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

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

      // rootView fills both the root and timeAxisContainer, so the two fields refer to the same
      // object.
      return new LayoutTimeaxisContainer7Binding((LinearLayout) rootView, guideline, ivMode,
          ivPlayFast, ivPlayNormalSpeed, ivPlayOrPause, ivPlaySlow, ivSelectTime, rlConsole,
          timeAxis, timeAxisContainer, tvMode, tvNowDate, tvNowTime);
    }
    // id still holds the lookup that returned null. It is turned into a readable name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
