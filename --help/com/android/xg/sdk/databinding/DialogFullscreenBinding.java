package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xg.sdk.R;

/**
 * Binding for a layout whose only bound view is its root FrameLayout.
 */
public final class DialogFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentDialog;

  private DialogFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentDialog) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // parentDialog and getRoot() return the same object.
    FrameLayout parentDialog = (FrameLayout) rootView;

    return new DialogFullscreenBinding((FrameLayout) rootView, parentDialog);
  }
}
