/*
 * Inflates the recycler_default_empty_list_layout layout, or binds an existing view of it, and
 * exposes its FrameLayout root and the tv_empty TextView. The one-argument inflate delegates with
 * no parent. The three-argument inflate optionally attaches the result to parent and then calls
 * bind. bind is the single place where the child is looked up, and it throws if the child is
 * absent.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class RecyclerDefaultEmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  private RecyclerDefaultEmptyListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDefaultEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDefaultEmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout itself, not the parent, because attachToParent is not
    // passed on here.
    View root = inflater.inflate(R.layout.recycler_default_empty_list_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDefaultEmptyListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_empty is missing, id keeps this value, and the exception message names tv_empty.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting requires the root to be a FrameLayout. Otherwise a ClassCastException is thrown
      // instead of the missing-ID exception.
      return new RecyclerDefaultEmptyListLayoutBinding((FrameLayout) rootView, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
