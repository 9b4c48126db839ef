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
 * Binds R.layout.layout_certified_not. It keeps only the root ConstraintLayout and exposes no
 * children.
 */
public final class LayoutCertifiedNotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCertifiedNotBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertifiedNotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertifiedNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching with a null parent is not allowed.
    View root = inflater.inflate(R.layout.layout_certified_not, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertifiedNotBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and a null cast succeeds, so null must be rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCertifiedNotBinding((ConstraintLayout) rootView);
  }
}
