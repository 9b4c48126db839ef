/*
 * Binds the layout_page_empty layout to a LinearLayout root plus its iv_msg TextView: inflate
 * builds the tree, adds it to a parent only on request, and passes the root to bind, which throws
 * if iv_msg is missing.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class LayoutPageEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsg;

  private LayoutPageEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMsg) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params and never attaches; the manual
    // addView keeps bind working on the layout's own root, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_msg;
      TextView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast with ClassCastException.
      return new LayoutPageEmptyBinding((LinearLayout) rootView, ivMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
