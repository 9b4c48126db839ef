package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for item_direction_patient_case. It has the material item's fields minus the video
 * cover, and parentItemDirectionPatientCase is the root itself.
 */
public final class ItemDirectionPatientCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDirection;

  @NonNull
  public final ConstraintLayout parentItemDirectionPatientCase;

  @NonNull
  public final AppCompatTextView tvDirectionTitle;

  private ItemDirectionPatientCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDirection,
      @NonNull ConstraintLayout parentItemDirectionPatientCase,
      @NonNull AppCompatTextView tvDirectionTitle) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.parentItemDirectionPatientCase = parentItemDirectionPatientCase;
    this.tvDirectionTitle = tvDirectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectionPatientCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached with parent's layout params, then attached only on request.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemDirectionPatientCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direction_patient_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectionPatientCaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_direction;
      AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      // The cast comes after iv_direction is checked, so a missing iv_direction is reported even
      // if the root is not a ConstraintLayout.
      ConstraintLayout parentItemDirectionPatientCase = (ConstraintLayout) rootView;

      id = R.id.tv_direction_title;
      AppCompatTextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      return new ItemDirectionPatientCaseBinding((ConstraintLayout) rootView, ivDirection,
          parentItemDirectionPatientCase, tvDirectionTitle);
    }
    // Reached only via a break. id names whichever of iv_direction or tv_direction_title failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
