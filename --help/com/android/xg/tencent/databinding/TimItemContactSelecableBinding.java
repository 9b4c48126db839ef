package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.component.UnreadCountTextView;

/**
 * Typed handles to a selectable contact row from tim_item_contact_selecable, rooted in a
 * RelativeLayout. Seven child views are required. selectableContactItem is the root itself.
 */
public final class TimItemContactSelecableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox contactCheckBox;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View contactForbidden;

  @NonNull
  public final AppCompatTextView conversationAuth;

  @NonNull
  public final UnreadCountTextView conversationUnread;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RelativeLayout selectableContactItem;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  private TimItemContactSelecableBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox contactCheckBox, @NonNull View contactForbidden,
      @NonNull AppCompatTextView conversationAuth,
      @NonNull UnreadCountTextView conversationUnread, @NonNull AppCompatImageView ivAvatar,
      @NonNull RelativeLayout selectableContactItem, @NonNull AppCompatTextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contactCheckBox = contactCheckBox;
    this.contactForbidden = contactForbidden;
    this.conversationAuth = conversationAuth;
    this.conversationUnread = conversationUnread;
    this.ivAvatar = ivAvatar;
    this.selectableContactItem = selectableContactItem;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimItemContactSelecableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimItemContactSelecableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the row's own root is bound. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tim_item_contact_selecable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimItemContactSelecableBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Stops at the first missing view in this order, and only that id is reported.
    missingId: {
      id = R.id.contact_check_box;
      AppCompatCheckBox contactCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (contactCheckBox == null) {
        break missingId;
      }

      id = R.id.contact_forbidden;
      View contactForbidden = ViewBindings.findChildViewById(rootView, id);
      if (contactForbidden == null) {
        break missingId;
      }

      id = R.id.conversation_auth;
      AppCompatTextView conversationAuth = ViewBindings.findChildViewById(rootView, id);
      if (conversationAuth == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      UnreadCountTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches the root's children, not the root itself.
      // No id is set here, so a missing-id report never names this view.
      RelativeLayout selectableContactItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TimItemContactSelecableBinding((RelativeLayout) rootView, contactCheckBox,
          contactForbidden, conversationAuth, conversationUnread, ivAvatar, selectableContactItem,
          tvName, viewLine);
    }
    // Reached only via break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
