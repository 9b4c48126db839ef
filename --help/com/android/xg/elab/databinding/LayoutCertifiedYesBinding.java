package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xg.elab.R;

/**
 * Binds R.layout.layout_certified_yes. It keeps only the root ConstraintLayout and exposes no
 * children.
 */
public final class LayoutCertifiedYesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCertifiedYesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertifiedYesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertifiedYesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_certified_yes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertifiedYesBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, and no child lookup touches rootView, so this check is
    // what rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCertifiedYesBinding((ConstraintLayout) rootView);
  }
}
