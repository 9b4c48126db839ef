package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.telnono.arch.webview.VideoEnabledWebView;

/**
 * Binds the layout whose ConstraintLayout root hosts a VideoEnabledWebView.
 */
public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWebViewParent;

  @NonNull
  public final VideoEnabledWebView webview;

  private LayoutWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWebViewParent, @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.clWebViewParent = clWebViewParent;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches below so bind gets the layout root.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the parent container itself, so it cannot be missing; only webview is looked
      // up.
      ConstraintLayout clWebViewParent = (ConstraintLayout) rootView;

      id = R.id.webview;
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView and clWebViewParent are passed as the same object.
      return new LayoutWebviewBinding(clWebViewParent, clWebViewParent, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
