/*
 * Binds a menu row whose root is a RelativeLayout, exposing a divider image, an arrow image, a
 * MarqueeTextView title and the head container. The head container is not looked up by ID: it is
 * the root view itself, so rlMenuHead and getRoot return the same object. bind must therefore
 * receive the row's root, since passing any other view fails either the lookups or the casts.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;
import com.telnono.androidx.widget.MarqueeTextView;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null after bind; the other public view fields below carry the same rule.
   */
  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMenuArrow;

  /**
   * Refers to the same RelativeLayout instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMenuHead;

  @NonNull
  public final MarqueeTextView tvMenuTitle;

  private MenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDivider,
      @NonNull ImageView ivMenuArrow, @NonNull RelativeLayout rlMenuHead,
      @NonNull MarqueeTextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.ivMenuArrow = ivMenuArrow;
    this.rlMenuHead = rlMenuHead;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent below, not by the inflater, so bind always gets the row
    // root.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    // A null parent with attachToParent true throws on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_menu_arrow;
      ImageView ivMenuArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuArrow == null) {
        break missingId;
      }

      // No search and no null check here: the root is the head, so this step cannot reach the
      // error path.
      RelativeLayout rlMenuHead = (RelativeLayout) rootView;

      id = R.id.tv_menu_title;
      MarqueeTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes the casts above throw ClassCastException.
      return new MenuItemBinding((RelativeLayout) rootView, ivDivider, ivMenuArrow, rlMenuHead, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
