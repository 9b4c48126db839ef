package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binding for dialog_layout_social_share: a ConstraintLayout root with three LinearLayout share
 * rows and a dismiss text view, all required.
 */
public final class DialogLayoutSocialShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llShareCopy;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final LinearLayout llShareWechatFriend;

  @NonNull
  public final AppCompatTextView tvDismiss;

  private DialogLayoutSocialShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llShareCopy, @NonNull LinearLayout llShareWechat,
      @NonNull LinearLayout llShareWechatFriend, @NonNull AppCompatTextView tvDismiss) {
    this.rootView = rootView;
    this.llShareCopy = llShareCopy;
    this.llShareWechat = llShareWechat;
    this.llShareWechatFriend = llShareWechatFriend;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutSocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutSocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent still provides layout params. Attaching follows
    // only if asked.
    View root = inflater.inflate(R.layout.dialog_layout_social_share, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutSocialShareBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order ll_share_copy, ll_share_wechat, ll_share_wechat_friend, tv_dismiss. The
    // first absent one stops the search and is the only one named.
    missingId: {
      id = R.id.ll_share_copy;
      LinearLayout llShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopy == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat_friend;
      LinearLayout llShareWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechatFriend == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      // tv_dismiss must be an AppCompatTextView or a subclass, or the assignment throws
      // ClassCastException.
      AppCompatTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child is found.
      return new DialogLayoutSocialShareBinding((ConstraintLayout) rootView, llShareCopy,
          llShareWechat, llShareWechatFriend, tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
