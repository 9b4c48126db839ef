package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.sdk.manager.ELab6LayoutManager;
import com.android.xg.sdk.manager.ELab6MenuLayoutManager;
import com.flyco.tablayout.SegmentTabLayout;
import com.telnono.androidx.widget.DraggableImageView;

/**
 * Typed handles to fragment_elab6. It pairs the ELab6 layout and menu managers with the elab
 * toolbar include, a tab strip and a draggable image view.
 */
public final class FragmentElab6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ELab6LayoutManager elab;

  @NonNull
  public final ELab6MenuLayoutManager elabMenu;

  @NonNull
  public final LayoutElabToolBarBinding includeToolbar;

  /**
   * Null when the inflated layout has no iv_home_logo. Callers must check before use; every other
   * field here is guaranteed present.
   */
  @Nullable
  public final AppCompatImageView ivHomeLogo;

  @NonNull
  public final DraggableImageView ivStartConsulation;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private FragmentElab6Binding(@NonNull ConstraintLayout rootView, @NonNull ELab6LayoutManager elab,
      @NonNull ELab6MenuLayoutManager elabMenu, @NonNull LayoutElabToolBarBinding includeToolbar,
      @Nullable AppCompatImageView ivHomeLogo, @NonNull DraggableImageView ivStartConsulation,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.elab = elab;
    this.elabMenu = elabMenu;
    this.includeToolbar = includeToolbar;
    this.ivHomeLogo = ivHomeLogo;
    this.ivStartConsulation = ivStartConsulation;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElab6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The view is added to the parent afterwards only when requested,
   * which then needs a non-null parent.
   */
  @NonNull
  public static FragmentElab6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_elab6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElab6Binding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing required view.
    int id;
    missingId: {
      id = R.id.elab;
      ELab6LayoutManager elab = ViewBindings.findChildViewById(rootView, id);
      if (elab == null) {
        break missingId;
      }

      id = R.id.elab_menu;
      ELab6MenuLayoutManager elabMenu = ViewBindings.findChildViewById(rootView, id);
      if (elabMenu == null) {
        break missingId;
      }

      // The include is bound with LayoutElabToolBarBinding, which raises its own missing-view
      // error for the toolbar's inner views.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutElabToolBarBinding binding_includeToolbar = LayoutElabToolBarBinding.bind(includeToolbar);

      // Optional view; may be absent in some layout variants.
      AppCompatImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, R.id.iv_home_logo);

      // The optional lookup above leaves id untouched, so it can never be the reported ID. id is
      // set again here before the next required check.
      id = R.id.iv_start_consulation;
      DraggableImageView ivStartConsulation = ViewBindings.findChildViewById(rootView, id);
      if (ivStartConsulation == null) {
        break missingId;
      }

      // Here tab_layout must be a SegmentTabLayout. The user circle layout uses the same ID for a
      // CommonTabLayout.
      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentElab6Binding((ConstraintLayout) rootView, elab, elabMenu,
          binding_includeToolbar, ivHomeLogo, ivStartConsulation, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
