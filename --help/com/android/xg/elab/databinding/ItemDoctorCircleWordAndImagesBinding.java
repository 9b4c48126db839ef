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
 * Binding for R.layout.item_doctor_circle_word_and_images; it exposes no child views, only the
 * ConstraintLayout root.
 */
public final class ItemDoctorCircleWordAndImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDoctorCircleWordAndImagesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorCircleWordAndImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorCircleWordAndImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_circle_word_and_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorCircleWordAndImagesBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ItemDoctorCircleWordAndImagesBinding((ConstraintLayout) rootView);
  }
}
