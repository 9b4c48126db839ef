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
 * Typed handles to fragment_elab_vm: ELab7 managers, the VM toolbar include and a dicom image
 * view. Unlike FragmentElabBinding, it has no ivStartConsulation.
 */
public final class FragmentElabVmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ELab7LayoutManager elab;

  @NonNull
  public final ELab7MenuLayoutManager elabMenu;

  @NonNull
  public final LayoutElabVmToolBarBinding includeToolbar;

  @NonNull
  public final DraggableImageView ivDicomView;

  private FragmentElabVmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ELab7LayoutManager elab, @NonNull ELab7MenuLayoutManager elabMenu,
      @NonNull LayoutElabVmToolBarBinding includeToolbar,
      @NonNull DraggableImageView ivDicomView) {
    this.rootView = rootView;
    this.elab = elab;
    this.elabMenu = elabMenu;
    this.includeToolbar = includeToolbar;
    this.ivDicomView = ivDicomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElabVmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElabVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added to the parent afterwards only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_elab_vm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElabVmBinding bind(@NonNull View rootView) {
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

      // The include's own binding validates the toolbar's inner views. Its errors surface before
      // iv_dicom_view is looked up.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutElabVmToolBarBinding binding_includeToolbar = LayoutElabVmToolBarBinding.bind(includeToolbar);

      // iv_dicom_view is required here, so a layout without it fails binding with an error naming
      // this ID.
      id = R.id.iv_dicom_view;
      DraggableImageView ivDicomView = ViewBindings.findChildViewById(rootView, id);
      if (ivDicomView == null) {
        break missingId;
      }

      return new FragmentElabVmBinding((ConstraintLayout) rootView, elab, elabMenu,
          binding_includeToolbar, ivDicomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
