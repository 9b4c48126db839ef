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
 * Binding for layout_elab_vm_tool_bar. It expects the same five child ids as layout_elab_tool_bar,
 * so a rename in either layout must be made in both. The root is the Toolbar.
 */
public final class LayoutElabVmToolBarBinding implements ViewBinding {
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

  private LayoutElabVmToolBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolBar,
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
  public static LayoutElabVmToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false and then added explicitly. parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static LayoutElabVmToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_elab_vm_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElabVmToolBarBinding bind(@NonNull View rootView) {
    // The root is cast up front because it is also the toolBar field. A non-Toolbar root fails
    // with ClassCastException before any child id is checked.
    Toolbar toolBar = (Toolbar) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups stop at the first missing child. The throw below reports only that id, even if
    // more are absent.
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

      // The same root object was already cast successfully above, so this cast cannot throw.
      return new LayoutElabVmToolBarBinding((Toolbar) rootView, toolBar, toolBarCenterTitle,
          toolBarLeftTitle, toolBarRightIcon, toolBarRightIcon2, toolBarRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
