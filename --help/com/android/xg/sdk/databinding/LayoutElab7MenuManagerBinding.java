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
import com.android.xg.sdk.timeseek.TimeAxis7Container;

/**
 * Binding for layout_elab7_menu_manager. It has the same nine required children as the elab6 menu
 * binding, but the time axis is a TimeAxis7Container. The root must be a RelativeLayout.
 */
public final class LayoutElab7MenuManagerBinding implements ViewBinding {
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
  public final TimeAxis7Container timeAxisContainer;

  /**
   * Private. bind is the only way in, and it builds an instance only once nothing is missing.
   */
  private LayoutElab7MenuManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPreview,
      @NonNull RelativeLayout landRlLeft, @NonNull RelativeLayout landRlRight,
      @NonNull RecyclerView landRvLeft, @NonNull RecyclerView landRvRight,
      @NonNull RecyclerView mainRv, @NonNull PTZView ptzView,
      @NonNull TimeAxis7Container timeAxisContainer) {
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
  public static LayoutElab7MenuManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElab7MenuManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root for bind. Attaching is then
    // done separately below.
    View root = inflater.inflate(R.layout.layout_elab7_menu_manager, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElab7MenuManagerBinding bind(@NonNull View rootView) {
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
      TimeAxis7Container timeAxisContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAxisContainer == null) {
        break missingId;
      }

      // The root is cast only here, so a missing child is reported before a wrong root type would
      // be.
      return new LayoutElab7MenuManagerBinding((RelativeLayout) rootView, ivNext, ivPreview,
          landRlLeft, landRlRight, landRvLeft, landRvRight, mainRv, ptzView, timeAxisContainer);
    }
    // id is still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
