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
import com.telnono.androidx.widget.RoundedImageView;

/**
 * Typed handles to the views of item_meet_inviter, resolved once in bind so callers skip repeated
 * id lookups. Every field is non-null once an instance exists.
 */
public final class ItemMeetInviterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemCamera;

  @NonNull
  public final AppCompatImageView ivItemInvite;

  @NonNull
  public final AppCompatImageView ivItemMic;

  @NonNull
  public final RoundedImageView rivItemAvatar;

  @NonNull
  public final AppCompatTextView tvItemSubTitle;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemMeetInviterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemCamera, @NonNull AppCompatImageView ivItemInvite,
      @NonNull AppCompatImageView ivItemMic, @NonNull RoundedImageView rivItemAvatar,
      @NonNull AppCompatTextView tvItemSubTitle, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemCamera = ivItemCamera;
    this.ivItemInvite = ivItemInvite;
    this.ivItemMic = ivItemMic;
    this.rivItemAvatar = rivItemAvatar;
    this.tvItemSubTitle = tvItemSubTitle;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because inflate(..., parent, true) would return the parent, not
    // the new root. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.item_meet_inviter, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetInviterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are checked in field order, so the error names the first missing id, which may not be
    // the only one.
    missingId: {
      id = R.id.iv_item_camera;
      AppCompatImageView ivItemCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCamera == null) {
        break missingId;
      }

      id = R.id.iv_item_invite;
      AppCompatImageView ivItemInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInvite == null) {
        break missingId;
      }

      id = R.id.iv_item_mic;
      AppCompatImageView ivItemMic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMic == null) {
        break missingId;
      }

      id = R.id.riv_item_avatar;
      RoundedImageView rivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_item_sub_title;
      AppCompatTextView tvItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemMeetInviterBinding((ConstraintLayout) rootView, ivItemCamera, ivItemInvite,
          ivItemMic, rivItemAvatar, tvItemSubTitle, tvItemTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
