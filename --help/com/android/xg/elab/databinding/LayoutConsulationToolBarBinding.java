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
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds R.layout.layout_consulation_tool_bar. The root Toolbar is exposed twice, through getRoot()
 * and through toolBar.
 */
public final class LayoutConsulationToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final SegmentTabLayout tabLayout;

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

  private LayoutConsulationToolBarBinding(@NonNull Toolbar rootView,
      @NonNull SegmentTabLayout tabLayout, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView toolBarCenterTitle, @NonNull AppCompatTextView toolBarLeftTitle,
      @NonNull AppCompatImageView toolBarRightIcon, @NonNull AppCompatImageView toolBarRightIcon2,
      @NonNull AppCompatTextView toolBarRightTitle) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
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
  public static LayoutConsulationToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsulationToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_consulation_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsulationToolBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order. The first null leaves its id in id for the exception message.
    missingId: {
      id = R.id.tab_layout;
      // The tab view must be a SegmentTabLayout, or the assignment throws ClassCastException.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Child lookups never match the root, so toolBar comes from a cast. It has no null check and
      // cannot trigger the missing-view error.
      Toolbar toolBar = (Toolbar) rootView;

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

      // tool_bar_right_icon and tool_bar_right_icon_2 are separate ids, and both views are
      // required.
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

      // The root must be a Toolbar. That was already enforced by the earlier cast, so this cast
      // cannot fail.
      return new LayoutConsulationToolBarBinding((Toolbar) rootView, tabLayout, toolBar,
          toolBarCenterTitle, toolBarLeftTitle, toolBarRightIcon, toolBarRightIcon2,
          toolBarRightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
