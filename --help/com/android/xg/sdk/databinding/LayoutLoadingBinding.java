package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xg.sdk.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The layout is a single AVLoadingIndicatorView, so rootView and loadingAv are the same object.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final AVLoadingIndicatorView rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingAv;

  private LayoutLoadingBinding(@NonNull AVLoadingIndicatorView rootView,
      @NonNull AVLoadingIndicatorView loadingAv) {
    this.rootView = rootView;
    this.loadingAv = loadingAv;
  }

  @Override
  @NonNull
  public AVLoadingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check and the cast below are the only validation. A root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AVLoadingIndicatorView loadingAv = (AVLoadingIndicatorView) rootView;

    return new LayoutLoadingBinding((AVLoadingIndicatorView) rootView, loadingAv);
  }
}
