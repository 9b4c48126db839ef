/*
 * Binds the layout_page_error layout, whose root is a LinearLayout holding a TextView with id
 * iv_msg; both inflate overloads end in bind, which stores the two views or throws a
 * NullPointerException naming iv_msg if it is absent.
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

public final class LayoutPageErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivMsg;

  private LayoutPageErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMsg) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is attached by addView instead,
    // which requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.layout_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_msg;
      TextView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      return new LayoutPageErrorBinding((LinearLayout) rootView, ivMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
