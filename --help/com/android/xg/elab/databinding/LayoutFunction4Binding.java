package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds the ConstraintLayout root of layout_function_4 and its six required children, all non-null
 * once bind returns.
 */
public final class LayoutFunction4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivFuntion1Content1;

  @NonNull
  public final AppCompatImageView ivFuntion1Content2;

  @NonNull
  public final AppCompatImageView ivFuntion4Title;

  @NonNull
  public final AppCompatTextView tvFuntion1Desc;

  @NonNull
  public final AppCompatTextView tvToUse4;

  private LayoutFunction4Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivFuntion1Content1,
      @NonNull AppCompatImageView ivFuntion1Content2,
      @NonNull AppCompatImageView ivFuntion4Title, @NonNull AppCompatTextView tvFuntion1Desc,
      @NonNull AppCompatTextView tvToUse4) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFuntion1Content1 = ivFuntion1Content1;
    this.ivFuntion1Content2 = ivFuntion1Content2;
    this.ivFuntion4Title = ivFuntion4Title;
    this.tvFuntion1Desc = tvFuntion1Desc;
    this.tvToUse4 = tvToUse4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunction4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunction4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_function_4, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunction4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      // A view carrying this ID but of another type raises ClassCastException at this assignment
      // instead of yielding null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_funtion_1_content_1;
      // The search covers only the subtree under rootView. This ID, also used by
      // layout_function_1, therefore resolves to the view inside this layout.
      AppCompatImageView ivFuntion1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion1Content1 == null) {
        break missingId;
      }

      id = R.id.iv_funtion_1_content_2;
      AppCompatImageView ivFuntion1Content2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion1Content2 == null) {
        break missingId;
      }

      id = R.id.iv_funtion_4_title;
      AppCompatImageView ivFuntion4Title = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion4Title == null) {
        break missingId;
      }

      id = R.id.tv_funtion_1_desc;
      AppCompatTextView tvFuntion1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuntion1Desc == null) {
        break missingId;
      }

      id = R.id.tv_to_use_4;
      AppCompatTextView tvToUse4 = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse4 == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LayoutFunction4Binding((ConstraintLayout) rootView, guideline, ivFuntion1Content1,
          ivFuntion1Content2, ivFuntion4Title, tvFuntion1Desc, tvToUse4);
    }
    // When several views are missing, the earliest ID in the check order above is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
