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

/**
 * Holds the views of tim_item_msg_video_right. Every field is non-null once bind returns.
 */
public final class TimItemMsgVideoRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contentImageIv;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView videoPlayBtn;

  private TimItemMsgVideoRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contentImageIv, @NonNull ConstraintLayout item,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView videoPlayBtn) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.item = item;
    this.ivAvatar = ivAvatar;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimItemMsgVideoRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimItemMsgVideoRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tim_item_msg_video_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimItemMsgVideoRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last one tried. The exception therefore names
    // the first missing view: content_image_iv, ivAvatar, then video_play_btn.
    missingId: {
      id = R.id.content_image_iv;
      AppCompatImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      // The root doubles as item. This cast runs only after content_image_iv is found, so a
      // missing image view is reported before a wrong root type.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      AppCompatImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      return new TimItemMsgVideoRightBinding((ConstraintLayout) rootView, contentImageIv, item,
          ivAvatar, videoPlayBtn);
    }
    // Turns the numeric ID into its resource name for the message, so the failure reads as a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
