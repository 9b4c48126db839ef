/*
 * Gives typed access to a menu list row whose RelativeLayout root holds a selection image and an
 * item text. Instances come only from inflate or bind; bind fails with a NullPointerException that
 * names the first missing child ID.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class MenuListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenuSelect;

  @NonNull
  public final TextView tvMenuItem;

  private MenuListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenuSelect,
      @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.ivMenuSelect = ivMenuSelect;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is not attached at this point.
    View root = inflater.inflate(R.layout.menu_list_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for any failed lookup, with id recording which view
    // was absent.
    missingId: {
      id = R.id.iv_menu_select;
      ImageView ivMenuSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSelect == null) {
        break missingId;
      }

      id = R.id.tv_menu_item;
      TextView tvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MenuListItemBinding((RelativeLayout) rootView, ivMenuSelect, tvMenuItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id always names the missing view here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
