package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Holds the views of layout_meet_panel. bind() throws rather than build a partial binding, so
 * every public field is non-null once an instance exists.
 */
public final class LayoutMeetPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final AppCompatImageView ivScreenShare;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final LinearLayout llScreenShare;

  @NonNull
  public final LinearLayout llUserInvite;

  @NonNull
  public final LinearLayout llUserManager;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView tvScreenShare;

  /**
   * Only called from bind(), and only after every lookup has returned a view.
   */
  private LayoutMeetPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivMute,
      @NonNull AppCompatImageView ivScreenShare, @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llMute, @NonNull LinearLayout llScreenShare,
      @NonNull LinearLayout llUserInvite, @NonNull LinearLayout llUserManager,
      @NonNull AppCompatTextView tvCamera, @NonNull AppCompatTextView tvMute,
      @NonNull AppCompatTextView tvScreenShare) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivMute = ivMute;
    this.ivScreenShare = ivScreenShare;
    this.llCamera = llCamera;
    this.llMute = llMute;
    this.llScreenShare = llScreenShare;
    this.llUserInvite = llUserInvite;
    this.llUserManager = llUserManager;
    this.tvCamera = tvCamera;
    this.tvMute = tvMute;
    this.tvScreenShare = tvScreenShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the view is
    // added below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_meet_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_screen_share;
      AppCompatImageView ivScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShare == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_mute;
      LinearLayout llMute = ViewBindings.findChildViewById(rootView, id);
      if (llMute == null) {
        break missingId;
      }

      id = R.id.ll_screen_share;
      LinearLayout llScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShare == null) {
        break missingId;
      }

      id = R.id.ll_user_invite;
      LinearLayout llUserInvite = ViewBindings.findChildViewById(rootView, id);
      if (llUserInvite == null) {
        break missingId;
      }

      id = R.id.ll_user_manager;
      LinearLayout llUserManager = ViewBindings.findChildViewById(rootView, id);
      if (llUserManager == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      AppCompatTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_screen_share;
      AppCompatTextView tvScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutMeetPanelBinding((LinearLayoutCompat) rootView, ivCamera, ivMute,
          ivScreenShare, llCamera, llMute, llScreenShare, llUserInvite, llUserManager, tvCamera,
          tvMute, tvScreenShare);
    }
    // This is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
