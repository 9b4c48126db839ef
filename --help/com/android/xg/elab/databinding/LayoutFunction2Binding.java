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
 * Holds the ConstraintLayout root of layout_function_2 and its six required children, all non-null
 * once bind returns.
 */
public final class LayoutFunction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivFuntion1Content2;

  @NonNull
  public final AppCompatImageView ivFuntion2Content1;

  @NonNull
  public final AppCompatImageView ivFuntion2Title;

  @NonNull
  public final AppCompatTextView tvFuntion2Desc;

  @NonNull
  public final AppCompatTextView tvToUse2;

  private LayoutFunction2Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivFuntion1Content2,
      @NonNull AppCompatImageView ivFuntion2Content1,
      @NonNull AppCompatImageView ivFuntion2Title, @NonNull AppCompatTextView tvFuntion2Desc,
      @NonNull AppCompatTextView tvToUse2) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFuntion1Content2 = ivFuntion1Content2;
    this.ivFuntion2Content1 = ivFuntion2Content1;
    this.ivFuntion2Title = ivFuntion2Title;
    this.tvFuntion2Desc = tvFuntion2Desc;
    this.tvToUse2 = tvToUse2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_function_2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunction2Binding bind(@NonNull View rootView) {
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

      id = R.id.iv_funtion_1_content_2;
      // The search covers only the subtree under rootView. This ID, also used by
      // layout_function_1, therefore resolves to the view inside this layout.
      AppCompatImageView ivFuntion1Content2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion1Content2 == null) {
        break missingId;
      }

      id = R.id.iv_funtion_2_content_1;
      AppCompatImageView ivFuntion2Content1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion2Content1 == null) {
        break missingId;
      }

      id = R.id.iv_funtion_2_title;
      AppCompatImageView ivFuntion2Title = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion2Title == null) {
        break missingId;
      }

      id = R.id.tv_funtion_2_desc;
      AppCompatTextView tvFuntion2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuntion2Desc == null) {
        break missingId;
      }

      id = R.id.tv_to_use_2;
      AppCompatTextView tvToUse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LayoutFunction2Binding((ConstraintLayout) rootView, guideline, ivFuntion1Content2,
          ivFuntion2Content1, ivFuntion2Title, tvFuntion2Desc, tvToUse2);
    }
    // When several views are missing, the earliest ID in the check order above is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
