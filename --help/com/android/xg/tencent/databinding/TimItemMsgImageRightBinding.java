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
 * Typed handles to an outgoing image message row from tim_item_msg_image_right. item is the
 * ConstraintLayout root itself. The image and avatar views are required.
 */
public final class TimItemMsgImageRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contentImageIv;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatImageView ivAvatar;

  private TimItemMsgImageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contentImageIv, @NonNull ConstraintLayout item,
      @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.item = item;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimItemMsgImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimItemMsgImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row's own root is bound. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tim_item_msg_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimItemMsgImageRightBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The image is checked before the avatar, and only the first missing one is reported.
    missingId: {
      id = R.id.content_image_iv;
      AppCompatImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      // The root is taken by cast because the child lookup does not match the root's own id. A
      // wrong root type throws ClassCastException here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      return new TimItemMsgImageRightBinding((ConstraintLayout) rootView, contentImageIv, item,
          ivAvatar);
    }
    // Reached only via break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
