package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;
import com.telnono.androidx.easyfloat.widget.DefaultCloseView;

/**
 * Binding for default_close_layout. Its root is a DefaultCloseView holding ivDelete and tvDelete.
 */
public final class DefaultCloseLayoutBinding implements ViewBinding {
  private final DefaultCloseView rootView;

  public final ImageView ivDelete;

  public final TextView tvDelete;

  private DefaultCloseLayoutBinding(DefaultCloseView rootView,
      ImageView ivDelete,
      TextView tvDelete) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
  }

  @Override
  public DefaultCloseView getRoot() {
    return rootView;
  }

  public static DefaultCloseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultCloseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that parent gives layout params only. addView below runs
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.default_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultCloseLayoutBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a DefaultCloseView.
      return new DefaultCloseLayoutBinding((DefaultCloseView) rootView, ivDelete, tvDelete);
    }
    // id names whichever of iv_delete or tv_delete was not found; iv_delete is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
