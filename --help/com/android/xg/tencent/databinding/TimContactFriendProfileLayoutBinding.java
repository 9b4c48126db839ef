package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.component.LineControllerView;
import com.android.xg.tencent.im.component.TitleBarLayout;
import com.telnono.androidx.widget.RoundedImageView;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds the LinearLayout root of tim_contact_friend_profile_layout and twelve required children,
 * most of them LineControllerView rows.
 */
public final class TimContactFriendProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView addWording;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final SuperTextView btnChat;

  @NonNull
  public final SuperTextView btnDel;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final TitleBarLayout friendTitlebar;

  @NonNull
  public final LineControllerView hospital;

  /**
   * This field is bound to the view with R.id.id.
   */
  @NonNull
  public final LineControllerView id_2;

  @NonNull
  public final LineControllerView isStar;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LineControllerView remark;

  private TimContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView addWording, @NonNull RoundedImageView avatar,
      @NonNull LineControllerView blackList, @NonNull SuperTextView btnChat,
      @NonNull SuperTextView btnDel, @NonNull LineControllerView chatToTop,
      @NonNull TitleBarLayout friendTitlebar, @NonNull LineControllerView hospital,
      @NonNull LineControllerView id2, @NonNull LineControllerView isStar,
      @NonNull AppCompatTextView name, @NonNull LineControllerView remark) {
    this.rootView = rootView;
    this.addWording = addWording;
    this.avatar = avatar;
    this.blackList = blackList;
    this.btnChat = btnChat;
    this.btnDel = btnDel;
    this.chatToTop = chatToTop;
    this.friendTitlebar = friendTitlebar;
    this.hospital = hospital;
    // The parameter id2 lands in the field id_2.
    this.id_2 = id2;
    this.isStar = isStar;
    this.name = name;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root for bind. The parent, if any,
    // supplies layout params.
    View root = inflater.inflate(R.layout.tim_contact_friend_profile_layout, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_wording;
      LineControllerView addWording = ViewBindings.findChildViewById(rootView, id);
      if (addWording == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btnChat;
      SuperTextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDel;
      SuperTextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.friend_titlebar;
      TitleBarLayout friendTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (friendTitlebar == null) {
        break missingId;
      }

      id = R.id.hospital;
      LineControllerView hospital = ViewBindings.findChildViewById(rootView, id);
      if (hospital == null) {
        break missingId;
      }

      // The local id now holds the value of R.id.id. The view found is kept as id2, because id is
      // this variable.
      id = R.id.id;
      LineControllerView id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.isStar;
      LineControllerView isStar = ViewBindings.findChildViewById(rootView, id);
      if (isStar == null) {
        break missingId;
      }

      // R.id.name is also used by line_controller_view. The lookup is limited to this rootView,
      // and here the view must be an AppCompatTextView.
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The arguments follow the constructor
      // order, with id2 in ninth place.
      return new TimContactFriendProfileLayoutBinding((LinearLayout) rootView, addWording, avatar,
          blackList, btnChat, btnDel, chatToTop, friendTitlebar, hospital, id2, isStar, name,
          remark);
    }
    // getResourceName gives the readable name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
