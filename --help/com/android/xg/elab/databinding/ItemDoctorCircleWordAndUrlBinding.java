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
 * Binding for R.layout.item_doctor_circle_word_and_url; it exposes no child views, only the
 * ConstraintLayout root.
 */
public final class ItemDoctorCircleWordAndUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDoctorCircleWordAndUrlBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorCircleWordAndUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorCircleWordAndUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_circle_word_and_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorCircleWordAndUrlBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ItemDoctorCircleWordAndUrlBinding((ConstraintLayout) rootView);
  }
}
