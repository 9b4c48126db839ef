package com.telnono.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.arch.R;

/**
 * View binding for R.layout.debugkit_fragment_dev_tools. The tools panel is the root FrameLayout
 * itself, and the other five views are looked up as children.
 */
public final class DebugkitFragmentDevToolsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flToolsPanel;

  @NonNull
  public final ImageView ivToolsCloseButton;

  @NonNull
  public final ImageView ivToolsMinify;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final ScrollView svConsoleScrollView;

  @NonNull
  public final TextView tvConsole;

  private DebugkitFragmentDevToolsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flToolsPanel, @NonNull ImageView ivToolsCloseButton,
      @NonNull ImageView ivToolsMinify, @NonNull LinearLayout llButtonContainer,
      @NonNull ScrollView svConsoleScrollView, @NonNull TextView tvConsole) {
    this.rootView = rootView;
    this.flToolsPanel = flToolsPanel;
    this.ivToolsCloseButton = ivToolsCloseButton;
    this.ivToolsMinify = ivToolsMinify;
    this.llButtonContainer = llButtonContainer;
    this.svConsoleScrollView = svConsoleScrollView;
    this.tvConsole = tvConsole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugkitFragmentDevToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugkitFragmentDevToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.debugkit_fragment_dev_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugkitFragmentDevToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the panel: it is the root, so it cannot be missing. flToolsPanel and
      // getRoot() return the same object, and the cast needs a FrameLayout root.
      FrameLayout flToolsPanel = (FrameLayout) rootView;

      // Each lookup sets id first, so the failing one is the one named in the error.
      id = R.id.iv_tools_close_button;
      ImageView ivToolsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_tools_minify;
      ImageView ivToolsMinify = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsMinify == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.sv_console_scroll_view;
      ScrollView svConsoleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svConsoleScrollView == null) {
        break missingId;
      }

      id = R.id.tv_console;
      TextView tvConsole = ViewBindings.findChildViewById(rootView, id);
      if (tvConsole == null) {
        break missingId;
      }

      return new DebugkitFragmentDevToolsBinding((FrameLayout) rootView, flToolsPanel,
          ivToolsCloseButton, ivToolsMinify, llButtonContainer, svConsoleScrollView, tvConsole);
    }
    // Only reached through break missingId, never for the panel itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
