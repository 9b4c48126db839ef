package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binding for layout_meet_tool_bar. Its root view is itself the Toolbar, so only four child views
 * are looked up.
 */
public final class LayoutMeetToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolBarCenterTitle;

  @NonNull
  public final AppCompatImageView toolBarLeftSpeaker;

  @NonNull
  public final AppCompatImageView toolBarLeftSwitchCamera;

  @NonNull
  public final AppCompatTextView toolBarRightTitle;

  private LayoutMeetToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView toolBarCenterTitle,
      @NonNull AppCompatImageView toolBarLeftSpeaker,
      @NonNull AppCompatImageView toolBarLeftSwitchCamera,
      @NonNull AppCompatTextView toolBarRightTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolBarCenterTitle = toolBarCenterTitle;
    this.toolBarLeftSpeaker = toolBarLeftSpeaker;
    this.toolBarLeftSwitchCamera = toolBarLeftSwitchCamera;
    this.toolBarRightTitle = toolBarRightTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeetToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeetToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_meet_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeetToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // toolBar and rootView are the same object. The cast runs before any lookup, so a root that
      // is not a Toolbar fails with ClassCastException instead of the missing-view error.
      Toolbar toolBar = (Toolbar) rootView;

      // The first lookup that returns null breaks out and leaves id at that view.
      id = R.id.tool_bar_center_title;
      AppCompatTextView toolBarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCenterTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar_left_speaker;
      AppCompatImageView toolBarLeftSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftSpeaker == null) {
        break missingId;
      }

      id = R.id.tool_bar_left_switch_camera;
      AppCompatImageView toolBarLeftSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftSwitchCamera == null) {
        break missingId;
      }

      id = R.id.tool_bar_right_title;
      AppCompatTextView toolBarRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightTitle == null) {
        break missingId;
      }

      return new LayoutMeetToolBarBinding((Toolbar) rootView, toolBar, toolBarCenterTitle,
          toolBarLeftSpeaker, toolBarLeftSwitchCamera, toolBarRightTitle);
    }
    // This is reached only through a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
