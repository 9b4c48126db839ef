package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.component.TitleBarLayout;
import com.android.xg.tencent.im.component.input.InputLayout;
import com.drake.brv.PageRefreshLayout;

/**
 * Binds the RelativeLayout root of tim_chat_layout. Its children are the InputLayout, the
 * TitleBarLayout, a brv PageRefreshLayout, the recording icon and tips, the chat RecyclerView and
 * the voice recording container.
 */
public final class TimChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  private TimChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull InputLayout chatInputLayout, @NonNull TitleBarLayout chatTitleBar,
      @NonNull PageRefreshLayout page, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull RecyclerView rvChat,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.chatInputLayout = chatInputLayout;
    this.chatTitleBar = chatTitleBar;
    this.page = page;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.rvChat = rvChat;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. The parent contributes only layout params
    // here.
    View root = inflater.inflate(R.layout.tim_chat_layout, parent, false);
    // Precondition: parent is non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimChatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chat_input_layout;
      // The view's class is checked at this assignment. A view of another type under this id
      // throws ClassCastException, not the missing-view exception.
      InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new TimChatLayoutBinding((RelativeLayout) rootView, chatInputLayout, chatTitleBar, page,
          recordingIcon, recordingTips, rvChat, voiceRecordingView);
    }
    // id names the first child not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
