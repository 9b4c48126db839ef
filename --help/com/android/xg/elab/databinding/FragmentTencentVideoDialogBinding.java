package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.tencent.trtc.ui.TRTCVideoLayoutManager;

/**
 * Same view set as the non-dialog variant, but read from R.layout.fragment_tencent_video_dialog.
 * Each field is non-null once constructed, since bind() throws before building a partial binding.
 */
public final class FragmentTencentVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHangup;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivHandsfree;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llHandsfree;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llSwitchCamera;

  /**
   * The trtc_layout_manager view must be a TRTCVideoLayoutManager or subclass, or the assignment
   * in bind() throws ClassCastException.
   */
  @NonNull
  public final TRTCVideoLayoutManager trtcLayoutManager;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvHandsfree;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private: only bind() creates instances, after every view has been found.
   */
  private FragmentTencentVideoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHangup, @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivHandsfree, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivSwitchCamera, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llHandsfree, @NonNull LinearLayout llHangup,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llSwitchCamera,
      @NonNull TRTCVideoLayoutManager trtcLayoutManager, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvHandsfree, @NonNull AppCompatTextView tvMute,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imgHangup = imgHangup;
    this.ivCamera = ivCamera;
    this.ivHandsfree = ivHandsfree;
    this.ivMute = ivMute;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llCamera = llCamera;
    this.llHandsfree = llHandsfree;
    this.llHangup = llHangup;
    this.llMute = llMute;
    this.llSwitchCamera = llSwitchCamera;
    this.trtcLayoutManager = trtcLayoutManager;
    this.tvCamera = tvCamera;
    this.tvHandsfree = tvHandsfree;
    this.tvMute = tvMute;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so layout_* attributes on the layout root are discarded during inflation.
   */
  @NonNull
  public static FragmentTencentVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentTencentVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the root of this layout is returned, not parent. Passing parent
    // still gives the root proper LayoutParams.
    View root = inflater.inflate(R.layout.fragment_tencent_video_dialog, parent, false);
    if (attachToParent) {
      // This happens before bind(), so if an ID is missing, root has already been added to parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTencentVideoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, then breaks on the first null view. The code after the block
    // reads id to report which view was missing, so keep that assignment ahead of its lookup.
    missingId: {
      id = R.id.img_hangup;
      AppCompatImageView imgHangup = ViewBindings.findChildViewById(rootView, id);
      if (imgHangup == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_handsfree;
      AppCompatImageView ivHandsfree = ViewBindings.findChildViewById(rootView, id);
      if (ivHandsfree == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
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

      id = R.id.ll_switch_camera;
      LinearLayout llSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCamera == null) {
        break missingId;
      }

      id = R.id.trtc_layout_manager;
      TRTCVideoLayoutManager trtcLayoutManager = ViewBindings.findChildViewById(rootView, id);
      if (trtcLayoutManager == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTencentVideoDialogBinding((ConstraintLayout) rootView, imgHangup, ivCamera,
          ivHandsfree, ivMute, ivSwitchCamera, llCamera, llHandsfree, llHangup, llMute,
          llSwitchCamera, trtcLayoutManager, tvCamera, tvHandsfree, tvMute, tvTime);
    }
    // Reached only via break, for example "<package>:id/tv_mute" when tv_mute is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
