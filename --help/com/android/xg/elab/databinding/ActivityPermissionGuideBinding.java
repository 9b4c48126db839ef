package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds the activity_permission_guide layout: a root LinearLayout holding a SuperTextView and a
 * platform WebView. Both are required.
 */
public final class ActivityPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvPermissionGuide;

  @NonNull
  public final WebView webPermissionGuide;

  private ActivityPermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvPermissionGuide, @NonNull WebView webPermissionGuide) {
    this.rootView = rootView;
    this.stvPermissionGuide = stvPermissionGuide;
    this.webPermissionGuide = webPermissionGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so layout params come from the parent. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // stv_permission_guide is looked up first, so a layout lacking both views reports that ID.
      id = R.id.stv_permission_guide;
      SuperTextView stvPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (stvPermissionGuide == null) {
        break missingId;
      }

      id = R.id.web_permission_guide;
      WebView webPermissionGuide = ViewBindings.findChildViewById(rootView, id);
      if (webPermissionGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPermissionGuideBinding((LinearLayout) rootView, stvPermissionGuide,
          webPermissionGuide);
    }
    // id names the single view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
