package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.sdk.manager.ELab7LayoutManager;
import com.android.xg.sdk.manager.ELab7MenuLayoutManager;
import com.telnono.androidx.widget.DraggableImageView;

/**
 * Typed handles to fragment_elab: the ELab7 layout and menu managers, the elab toolbar include and
 * two draggable image views, all required.
 */
public final class FragmentElabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ELab7LayoutManager elab;

  @NonNull
  public final ELab7MenuLayoutManager elabMenu;

  @NonNull
  public final LayoutElabToolBarBinding includeToolbar;

  @NonNull
  public final DraggableImageView ivDicomView;

  @NonNull
  public final DraggableImageView ivStartConsulation;

  private FragmentElabBinding(@NonNull ConstraintLayout rootView, @NonNull ELab7LayoutManager elab,
      @NonNull ELab7MenuLayoutManager elabMenu, @NonNull LayoutElabToolBarBinding includeToolbar,
      @NonNull DraggableImageView ivDicomView,
      @NonNull DraggableImageView ivStartConsulation) {
    this.rootView = rootView;
    this.elab = elab;
    this.elabMenu = elabMenu;
    this.includeToolbar = includeToolbar;
    this.ivDicomView = ivDicomView;
    this.ivStartConsulation = ivStartConsulation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. Adding to the parent is done afterwards only on request, and a null
   * parent with attachToParent true throws.
   */
  @NonNull
  public static FragmentElabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_elab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElabBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing required view.
    int id;
    missingId: {
      id = R.id.elab;
      ELab7LayoutManager elab = ViewBindings.findChildViewById(rootView, id);
      if (elab == null) {
        break missingId;
      }

      id = R.id.elab_menu;
      ELab7MenuLayoutManager elabMenu = ViewBindings.findChildViewById(rootView, id);
      if (elabMenu == null) {
        break missingId;
      }

      // The include's own binding validates its inner views. A failure there is reported before
      // the two image views are checked.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutElabToolBarBinding binding_includeToolbar = LayoutElabToolBarBinding.bind(includeToolbar);

      // Both image views share the DraggableImageView type and differ only by ID, so swapping the
      // IDs would still bind without error.
      id = R.id.iv_dicom_view;
      DraggableImageView ivDicomView = ViewBindings.findChildViewById(rootView, id);
      if (ivDicomView == null) {
        break missingId;
      }

      id = R.id.iv_start_consulation;
      DraggableImageView ivStartConsulation = ViewBindings.findChildViewById(rootView, id);
      if (ivStartConsulation == null) {
        break missingId;
      }

      return new FragmentElabBinding((ConstraintLayout) rootView, elab, elabMenu,
          binding_includeToolbar, ivDicomView, ivStartConsulation);
    }
    // id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
