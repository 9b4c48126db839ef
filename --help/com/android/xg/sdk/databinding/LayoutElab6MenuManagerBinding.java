package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.ptzview.PTZView;
import com.android.xg.sdk.timeseek.TimeAxis6Container;

/**
 * Binding for layout_elab6_menu_manager. Its root must be a RelativeLayout, and all nine child
 * views are required, so every field is non-null once an instance exists.
 */
public final class LayoutElab6MenuManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final RelativeLayout landRlLeft;

  @NonNull
  public final RelativeLayout landRlRight;

  @NonNull
  public final RecyclerView landRvLeft;

  @NonNull
  public final RecyclerView landRvRight;

  @NonNull
  public final RecyclerView mainRv;

  @NonNull
  public final PTZView ptzView;

  @NonNull
  public final TimeAxis6Container timeAxisContainer;

  /**
   * Private so that instances come only from bind, which has already found every child.
   */
  private LayoutElab6MenuManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPreview,
      @NonNull RelativeLayout landRlLeft, @NonNull RelativeLayout landRlRight,
      @NonNull RecyclerView landRvLeft, @NonNull RecyclerView landRvRight,
      @NonNull RecyclerView mainRv, @NonNull PTZView ptzView,
      @NonNull TimeAxis6Container timeAxisContainer) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPreview = ivPreview;
    this.landRlLeft = landRlLeft;
    this.landRlRight = landRlRight;
    this.landRvLeft = landRvLeft;
    this.landRvRight = landRvRight;
    this.mainRv = mainRv;
    this.ptzView = ptzView;
    this.timeAxisContainer = timeAxisContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElab6MenuManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElab6MenuManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_elab6_menu_manager, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElab6MenuManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.land_rl_left;
      RelativeLayout landRlLeft = ViewBindings.findChildViewById(rootView, id);
      if (landRlLeft == null) {
        break missingId;
      }

      id = R.id.land_rl_right;
      RelativeLayout landRlRight = ViewBindings.findChildViewById(rootView, id);
      if (landRlRight == null) {
        break missingId;
      }

      id = R.id.land_rv_left;
      RecyclerView landRvLeft = ViewBindings.findChildViewById(rootView, id);
      if (landRvLeft == null) {
        break missingId;
      }

      id = R.id.land_rv_right;
      RecyclerView landRvRight = ViewBindings.findChildViewById(rootView, id);
      if (landRvRight == null) {
        break missingId;
      }

      id = R.id.main_rv;
      RecyclerView mainRv = ViewBindings.findChildViewById(rootView, id);
      if (mainRv == null) {
        break missingId;
      }

      id = R.id.ptz_view;
      PTZView ptzView = ViewBindings.findChildViewById(rootView, id);
      if (ptzView == null) {
        break missingId;
      }

      id = R.id.time_axis_container;
      TimeAxis6Container timeAxisContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAxisContainer == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException, but only after
      // every child was found.
      return new LayoutElab6MenuManagerBinding((RelativeLayout) rootView, ivNext, ivPreview,
          landRlLeft, landRlRight, landRvLeft, landRvRight, mainRv, ptzView, timeAxisContainer);
    }
    // A missing view fails loudly with its resource name instead of producing a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
