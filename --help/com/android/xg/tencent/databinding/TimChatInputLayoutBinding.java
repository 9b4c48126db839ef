package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binds the LinearLayout root of tim_chat_input_layout and eight required children. These are the
 * text and voice inputs, the face, more and send buttons, the voice switch, the more group and its
 * grid RecyclerView.
 */
public final class TimChatInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText chatMessageInput;

  @NonNull
  public final AppCompatButton chatVoiceInput;

  @NonNull
  public final AppCompatImageView faceBtn;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final RecyclerView rvGridMore;

  @NonNull
  public final AppCompatButton sendBtn;

  @NonNull
  public final AppCompatImageView voiceInputSwitch;

  private TimChatInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText chatMessageInput, @NonNull AppCompatButton chatVoiceInput,
      @NonNull AppCompatImageView faceBtn, @NonNull AppCompatImageView moreBtn,
      @NonNull RelativeLayout moreGroups, @NonNull RecyclerView rvGridMore,
      @NonNull AppCompatButton sendBtn, @NonNull AppCompatImageView voiceInputSwitch) {
    this.rootView = rootView;
    this.chatMessageInput = chatMessageInput;
    this.chatVoiceInput = chatVoiceInput;
    this.faceBtn = faceBtn;
    this.moreBtn = moreBtn;
    this.moreGroups = moreGroups;
    this.rvGridMore = rvGridMore;
    this.sendBtn = sendBtn;
    this.voiceInputSwitch = voiceInputSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. Attaching during inflation would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.tim_chat_input_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimChatInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chat_message_input;
      AppCompatEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_voice_input;
      AppCompatButton chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceInput == null) {
        break missingId;
      }

      id = R.id.face_btn;
      AppCompatImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
      if (faceBtn == null) {
        break missingId;
      }

      id = R.id.more_btn;
      AppCompatImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.rv_grid_more;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment, rather than yielding null.
      RecyclerView rvGridMore = ViewBindings.findChildViewById(rootView, id);
      if (rvGridMore == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatButton sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.voice_input_switch;
      AppCompatImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TimChatInputLayoutBinding((LinearLayout) rootView, chatMessageInput, chatVoiceInput,
          faceBtn, moreBtn, moreGroups, rvGridMore, sendBtn, voiceInputSwitch);
    }
    // The exception message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
