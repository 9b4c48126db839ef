package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Typed handles to the views of layout_card_video_view. Both fields are non-null once an instance
 * exists.
 */
public final class LayoutCardVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TXCloudVideoView trtcTcCloudView;

  private LayoutCardVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull TXCloudVideoView trtcTcCloudView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.trtcTcCloudView = trtcTcCloudView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here because inflate with attach set to true would return the
    // parent, not this root.
    View root = inflater.inflate(R.layout.layout_card_video_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // ivAvatar is checked before trtcTcCloudView, so if both are absent only iv_avatar is
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view;
      TXCloudVideoView trtcTcCloudView = ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudView == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root fails with
      // ClassCastException.
      return new LayoutCardVideoViewBinding((ConstraintLayout) rootView, ivAvatar,
          trtcTcCloudView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
