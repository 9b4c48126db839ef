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
 * Binds R.layout.layout_certified_audit. No child views are exposed; only the root
 * ConstraintLayout is kept.
 */
public final class LayoutCertifiedAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCertifiedAuditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertifiedAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertifiedAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is attached only by the addView below.
    View root = inflater.inflate(R.layout.layout_certified_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertifiedAuditBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCertifiedAuditBinding((ConstraintLayout) rootView);
  }
}
