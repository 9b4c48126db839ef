package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binding for layout_trtc_voice with thirteen views. rlVoiceParent is the root ConstraintLayout
 * itself, and the other twelve are looked up among its descendants.
 */
public final class LayoutTrtcVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chronometer chronometerTimer;

  /**
   * The Guideline is bound like any other view, so the layout must contain it or bind() throws.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgHangup;

  @NonNull
  public final ImageView ivHandsfree;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final LinearLayout llHandsfree;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final RelativeLayout llText;

  @NonNull
  public final ConstraintLayout rlVoiceParent;

  @NonNull
  public final AppCompatTextView tvHandsfree;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView tvStatus;

  private LayoutTrtcVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer chronometerTimer, @NonNull Guideline guideline2,
      @NonNull ImageView imgHangup, @NonNull ImageView ivHandsfree, @NonNull ImageView ivMute,
      @NonNull LinearLayout llHandsfree, @NonNull LinearLayout llHangup,
      @NonNull LinearLayout llMute, @NonNull RelativeLayout llText,
      @NonNull ConstraintLayout rlVoiceParent, @NonNull AppCompatTextView tvHandsfree,
      @NonNull AppCompatTextView tvMute, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.chronometerTimer = chronometerTimer;
    this.guideline2 = guideline2;
    this.imgHangup = imgHangup;
    this.ivHandsfree = ivHandsfree;
    this.ivMute = ivMute;
    this.llHandsfree = llHandsfree;
    this.llHangup = llHangup;
    this.llMute = llMute;
    this.llText = llText;
    this.rlVoiceParent = rlVoiceParent;
    this.tvHandsfree = tvHandsfree;
    this.tvMute = tvMute;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrtcVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrtcVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout params. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_trtc_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrtcVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in field order. The first null breaks out with id holding that view's id, and
    // the later views are never searched.
    missingId: {
      id = R.id.chronometer_timer;
      Chronometer chronometerTimer = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTimer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_hangup;
      ImageView imgHangup = ViewBindings.findChildViewById(rootView, id);
      if (imgHangup == null) {
        break missingId;
      }

      id = R.id.iv_handsfree;
      ImageView ivHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsfree == null) {
        break missingId;
      }

      // The search is limited to rootView's subtree, so a view with the same id elsewhere in the
      // window is not picked up.
      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_handsfree;
      LinearLayout llHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (llHandsfree == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = ViewBindings.findChildViewById(rootView, id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_text;
      RelativeLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // This cast cannot break out, so its place in the sequence does not change which id gets
      // reported. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // last three lookups run.
      ConstraintLayout rlVoiceParent = (ConstraintLayout) rootView;

      id = R.id.tv_handsfree;
      AppCompatTextView tvHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (tvHandsfree == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      AppCompatTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutTrtcVoiceBinding((ConstraintLayout) rootView, chronometerTimer, guideline2,
          imgHangup, ivHandsfree, ivMute, llHandsfree, llHangup, llMute, llText, rlVoiceParent,
          tvHandsfree, tvMute, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
