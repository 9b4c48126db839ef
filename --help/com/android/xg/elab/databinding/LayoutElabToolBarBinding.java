package com.android.xg.elab.databinding;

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

import com.android.xg.elab.R;

/**
 * Binding for layout_elab_tool_bar. The root view is itself the Toolbar, so toolBar and getRoot()
 * return the same object.
 */
public final class LayoutElabToolBarBinding implements ViewBinding {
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
  public final AppCompatImageView toolBarRightIcon2;

  @NonNull
  public final AppCompatTextView toolBarRightTitle;

  private LayoutElabToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView toolBarCenterTitle, @NonNull AppCompatTextView toolBarLeftTitle,
      @NonNull AppCompatImageView toolBarRightIcon, @NonNull AppCompatImageView toolBarRightIcon2,
      @NonNull AppCompatTextView toolBarRightTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.toolBarCenterTitle = toolBarCenterTitle;
    this.toolBarLeftTitle = toolBarLeftTitle;
    this.toolBarRightIcon = toolBarRightIcon;
    this.toolBarRightIcon2 = toolBarRightIcon2;
    this.toolBarRightTitle = toolBarRightTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElabToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand. attachToParent true needs a non-null
   * parent, or addView throws.
   */
  @NonNull
  public static LayoutElabToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_elab_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElabToolBarBinding bind(@NonNull View rootView) {
    // The root doubles as the toolBar field, so this cast runs before any lookup. A root that is
    // not a Toolbar throws ClassCastException before a missing child can be reported.
    Toolbar toolBar = (Toolbar) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Five child lookups in field order. The first null jumps to the throw, with id naming that
    // view.
    missingId: {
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

      id = R.id.tool_bar_right_icon_2;
      AppCompatImageView toolBarRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightIcon2 == null) {
        break missingId;
      }

      id = R.id.tool_bar_right_title;
      AppCompatTextView toolBarRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRightTitle == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once that one
      // passed.
      return new LayoutElabToolBarBinding((Toolbar) rootView, toolBar, toolBarCenterTitle,
          toolBarLeftTitle, toolBarRightIcon, toolBarRightIcon2, toolBarRightTitle);
    }
    // The message uses the resource name, for example "Missing required view with ID:
    // <package>:id/tool_bar_right_icon_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
