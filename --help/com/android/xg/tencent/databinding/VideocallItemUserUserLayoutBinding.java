package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.trtc.ui.LinkingTextImageView;
import com.android.xg.tencent.trtc.ui.SquareImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds videocall_item_user_user_layout: a RelativeLayout root with nine required child views.
 * After bind every field is non-null, and a layout lacking any of them cannot be bound.
 */
public final class VideocallItemUserUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final RelativeLayout flNoVideo;

  @NonNull
  public final SquareImageView imgAvatar;

  @NonNull
  public final LinkingTextImageView isOnline;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final AppCompatTextView trtcTcCloudName;

  @NonNull
  public final TXCloudVideoView trtcTcCloudView;

  private VideocallItemUserUserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMask, @NonNull RelativeLayout flNoVideo,
      @NonNull SquareImageView imgAvatar, @NonNull LinkingTextImageView isOnline,
      @NonNull ProgressBar pbAudio, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1,
      @NonNull AppCompatTextView trtcTcCloudName, @NonNull TXCloudVideoView trtcTcCloudView) {
    this.rootView = rootView;
    this.flMask = flMask;
    this.flNoVideo = flNoVideo;
    this.imgAvatar = imgAvatar;
    this.isOnline = isOnline;
    this.pbAudio = pbAudio;
    this.rl = rl;
    this.rl1 = rl1;
    this.trtcTcCloudName = trtcTcCloudName;
    this.trtcTcCloudView = trtcTcCloudView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideocallItemUserUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation, and attaching is done by hand when asked.
   * Either way the returned root is the inflated view. attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static VideocallItemUserUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videocall_item_user_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the child views in field order. The first one missing ends the lookup, and the later
   * ones are not tried.
   */
  @NonNull
  public static VideocallItemUserUserLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.fl_no_video;
      RelativeLayout flNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (flNoVideo == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      SquareImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.is_online;
      LinkingTextImageView isOnline = ViewBindings.findChildViewById(rootView, id);
      if (isOnline == null) {
        break missingId;
      }

      id = R.id.pb_audio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      // rl and rl_1 are separate IDs that share a type. Both must be present.
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_name;
      AppCompatTextView trtcTcCloudName = ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudName == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view;
      TXCloudVideoView trtcTcCloudView = ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new VideocallItemUserUserLayoutBinding((RelativeLayout) rootView, flMask, flNoVideo,
          imgAvatar, isOnline, pbAudio, rl, rl1, trtcTcCloudName, trtcTcCloudView);
    }
    // id holds the ID of the failed lookup, which gives the message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
