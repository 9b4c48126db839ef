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
import com.android.xg.sdk.manager.ELab6LayoutManager;
import com.android.xg.sdk.manager.ELab6MenuLayoutManager;

/**
 * Typed handles to fragment_elab_vm2. It uses the ELab6 managers with the VM toolbar include,
 * LayoutElabVmToolBarBinding, rather than the toolbar binding FragmentElab6Binding uses.
 */
public final class FragmentElabVm2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ELab6LayoutManager elab;

  @NonNull
  public final ELab6MenuLayoutManager elabMenu;

  @NonNull
  public final LayoutElabVmToolBarBinding includeToolbar;

  private FragmentElabVm2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ELab6LayoutManager elab, @NonNull ELab6MenuLayoutManager elabMenu,
      @NonNull LayoutElabVmToolBarBinding includeToolbar) {
    this.rootView = rootView;
    this.elab = elab;
    this.elabMenu = elabMenu;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElabVm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params. The view is added afterwards only when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentElabVm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_elab_vm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElabVm2Binding bind(@NonNull View rootView) {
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

      // The include is found as a plain View and then validated by
      // LayoutElabVmToolBarBinding.bind, which can throw for its own missing views.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutElabVmToolBarBinding binding_includeToolbar = LayoutElabVmToolBarBinding.bind(includeToolbar);

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentElabVm2Binding((ConstraintLayout) rootView, elab, elabMenu,
          binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
