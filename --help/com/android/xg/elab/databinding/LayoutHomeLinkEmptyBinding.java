package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds the LinearLayout root of layout_home_link_empty and its single required TextView.
 */
public final class LayoutHomeLinkEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsg;

  private LayoutHomeLinkEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMsg) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLinkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLinkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind, while parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.layout_home_link_empty, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLinkEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.iv_msg;
    // A view with this ID that is not a TextView fails with ClassCastException rather than
    // reaching the null check.
    TextView ivMsg = ViewBindings.findChildViewById(rootView, id);
    if (ivMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the layout root is not a LinearLayout.
    return new LayoutHomeLinkEmptyBinding((LinearLayout) rootView, ivMsg);
  }
}
