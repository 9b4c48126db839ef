package com.telnono.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.arch.R;

/**
 * toolBar and getRoot() are the same Toolbar, because the layout root is the toolbar itself.
 */
public final class LayoutToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolBarCenterTitle;

  @NonNull
  public final AppCompatTextView toolBarLeftTitle;

  @NonNull
  public final AppCompatImageView toolBarRightIcon;

  @NonNull
  public final AppCompatTextView toolBarRightTitle;

  private LayoutToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView toolBarCenterTitle, @NonNull AppCompatTextView toolBarLeftTitle,
      @NonNull AppCompatImageView toolBarRightIcon,
      @NonNull AppCompatTextView toolBarRightTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolBarCenterTitle = toolBarCenterTitle;
    this.toolBarLeftTitle = toolBarLeftTitle;
    this.toolBarRightIcon = toolBarRightIcon;
    this.toolBarRightTitle = toolBarRightTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The returned root is what bind searches.
    View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a Toolbar throws ClassCastException before any
      // child is checked. id is still unset here, but nothing breaks out before it is assigned.
      Toolbar toolBar = (Toolbar) rootView;

      // All four title and icon views are required. The first one missing, in this order, is the
      // one named in the exception.
      id = R.id.tool_bar_center_title;
      AppCompatTextView toolBarCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCenterTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar_left_title;
      AppCompatTextView toolBarLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeftTitle == null) {
        break missingId;
      }

      id = R.id.tool_bar_right_icon;
      AppCompatImageView toolBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightIcon == null) {
        break missingId;
      }

      id = R.id.tool_bar_right_title;
      AppCompatTextView toolBarRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field. It is the same object as
      // toolBar.
      return new LayoutToolBarBinding((Toolbar) rootView, toolBar, toolBarCenterTitle,
          toolBarLeftTitle, toolBarRightIcon, toolBarRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
