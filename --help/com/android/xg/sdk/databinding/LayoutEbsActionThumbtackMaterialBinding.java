package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Holds the root and six children of layout_ebs_action_thumbtack_material. It is created only when
 * every child is present.
 */
public final class LayoutEbsActionThumbtackMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelShrink;

  @NonNull
  public final LinearLayoutCompat llTabLayout;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final RecyclerView rvThumbTack;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvThumbTackTitle;

  private LayoutEbsActionThumbtackMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llEbsActionPanelShrink,
      @NonNull LinearLayoutCompat llTabLayout, @NonNull RecyclerView rvMaterial,
      @NonNull RecyclerView rvThumbTack, @NonNull SegmentTabLayout tabLayout,
      @NonNull AppCompatTextView tvThumbTackTitle) {
    this.rootView = rootView;
    this.llEbsActionPanelShrink = llEbsActionPanelShrink;
    this.llTabLayout = llTabLayout;
    this.rvMaterial = rvMaterial;
    this.rvThumbTack = rvThumbTack;
    this.tabLayout = tabLayout;
    this.tvThumbTackTitle = tvThumbTackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbsActionThumbtackMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbsActionThumbtackMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is returned. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_ebs_action_thumbtack_material, parent, false);
    // A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbsActionThumbtackMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The action panel layout uses the same ID. This lookup searches only below this rootView,
      // so the two views are never confused.
      id = R.id.ll_ebs_action_panel_shrink;
      LinearLayoutCompat llEbsActionPanelShrink = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelShrink == null) {
        break missingId;
      }

      id = R.id.ll_tab_layout;
      LinearLayoutCompat llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.rv_thumb_tack;
      RecyclerView rvThumbTack = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbTack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The result is cast to SegmentTabLayout. A view of another class carrying this ID throws
      // ClassCastException instead of being reported as missing.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_thumb_tack_title;
      AppCompatTextView tvThumbTackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbTackTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutEbsActionThumbtackMaterialBinding((ConstraintLayout) rootView,
          llEbsActionPanelShrink, llTabLayout, rvMaterial, rvThumbTack, tabLayout, tvThumbTackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
