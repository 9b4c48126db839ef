package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.widget.UserVolumePromptView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.telnono.androidx.widget.CircleImageView;

/**
 * Typed handles to the views of item_meet_video_view. parentItemMeetVideoView and the root
 * returned by getRoot are the same object.
 */
public final class ItemMeetVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final UserVolumePromptView ivMic;

  @NonNull
  public final ConstraintLayout parentItemMeetVideoView;

  @NonNull
  public final CircleImageView rivHead;

  @NonNull
  public final TXCloudVideoView trtcTcCloudView;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMeetVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull UserVolumePromptView ivMic,
      @NonNull ConstraintLayout parentItemMeetVideoView, @NonNull CircleImageView rivHead,
      @NonNull TXCloudVideoView trtcTcCloudView, @NonNull AppCompatTextView tvRole,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMic = ivMic;
    this.parentItemMeetVideoView = parentItemMeetVideoView;
    this.rivHead = rivHead;
    this.trtcTcCloudView = trtcTcCloudView;
    this.tvRole = tvRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the inflated root. With attach set to
    // true, inflate would return the parent. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_meet_video_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are checked in a fixed order, so only the first missing id is reported.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      UserVolumePromptView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      // This view is the root itself, so it needs no lookup and can never be the missing one. id
      // keeps its previous value, but nothing reads it before the next assignment.
      ConstraintLayout parentItemMeetVideoView = (ConstraintLayout) rootView;

      id = R.id.riv_head;
      CircleImageView rivHead = ViewBindings.findChildViewById(rootView, id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view;
      TXCloudVideoView trtcTcCloudView = ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudView == null) {
        break missingId;
      }

      id = R.id.tv_role;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new ItemMeetVideoViewBinding((ConstraintLayout) rootView, ivHead, ivMic,
          parentItemMeetVideoView, rivHead, trtcTcCloudView, tvRole, tvTitle);
    }
    // The int id is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
