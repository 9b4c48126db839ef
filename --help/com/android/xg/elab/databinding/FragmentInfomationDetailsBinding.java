package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.arch.webview.VideoEnabledWebView;

/**
 * Binds fragment_infomation_details: a LinearLayout root with a FrameLayout and a
 * VideoEnabledWebView.
 */
public final class FragmentInfomationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pageInformation;

  @NonNull
  public final VideoEnabledWebView webview;

  private FragmentInfomationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pageInformation, @NonNull VideoEnabledWebView webview) {
    this.rootView = rootView;
    this.pageInformation = pageInformation;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfomationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfomationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the returned root is the inflated layout, not the
    // parent. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_infomation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfomationDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id as in FragmentInfomationBinding, but typed FrameLayout here. A PageRefreshLayout
      // under this id would only pass the cast if it extends FrameLayout.
      id = R.id.page_information;
      FrameLayout pageInformation = ViewBindings.findChildViewById(rootView, id);
      if (pageInformation == null) {
        break missingId;
      }

      id = R.id.webview;
      // Only checked after page_information is found. If both are missing, the exception names
      // page_information.
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentInfomationDetailsBinding((LinearLayout) rootView, pageInformation,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
