/*
 * Inflates the popupwindow_menu layout, or wraps one that is already inflated, and exposes typed
 * references to its root RelativeLayout, the lv_menu ListView and the rl_menu_shadow
 * RelativeLayout. Both inflate overloads end in bind. bind looks up each child by ID and throws,
 * naming the first ID it could not find, so an instance exists only after both lookups succeeded.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class PopupwindowMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvMenu;

  @NonNull
  public final RelativeLayout rlMenuShadow;

  private PopupwindowMenuBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvMenu,
      @NonNull RelativeLayout rlMenuShadow) {
    this.rootView = rootView;
    this.lvMenu = lvMenu;
    this.rlMenuShadow = rlMenuShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent's layout params apply while the call still returns
    // the inflated root rather than the parent. Attaching is then a separate, optional step.
    View root = inflater.inflate(R.layout.popupwindow_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this addView call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, which the message below turns into a resource name.
    missingId: {
      id = R.id.lv_menu;
      ListView lvMenu = ViewBindings.findChildViewById(rootView, id);
      if (lvMenu == null) {
        break missingId;
      }

      id = R.id.rl_menu_shadow;
      RelativeLayout rlMenuShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuShadow == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new PopupwindowMenuBinding((RelativeLayout) rootView, lvMenu, rlMenuShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
