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
 * Holds the ConstraintLayout root of layout_function_1 and its six required children, all non-null
 * once bind returns.
 */
public final class LayoutFunction1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivFuntion1Content1;

  @NonNull
  public final AppCompatImageView ivFuntion1Content2;

  @NonNull
  public final AppCompatImageView ivFuntion1Title;

  @NonNull
  public final AppCompatTextView tvFuntion1Desc;

  @NonNull
  public final AppCompatTextView tvToUse1;

  private LayoutFunction1Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivFuntion1Content1,
      @NonNull AppCompatImageView ivFuntion1Content2,
      @NonNull AppCompatImageView ivFuntion1Title, @NonNull AppCompatTextView tvFuntion1Desc,
      @NonNull AppCompatTextView tvToUse1) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFuntion1Content1 = ivFuntion1Content1;
    this.ivFuntion1Content2 = ivFuntion1Content2;
    this.ivFuntion1Title = ivFuntion1Title;
    this.tvFuntion1Desc = tvFuntion1Desc;
    this.tvToUse1 = tvToUse1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_function_1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunction1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.guideline;
      // The search covers only the subtree under rootView, so an ID also used in other layouts
      // resolves to this layout's own view. A view with this ID but of another type fails with
      // ClassCastException, not null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_funtion_1_content_1;
      AppCompatImageView ivFuntion1Content1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion1Content1 == null) {
        break missingId;
      }

      id = R.id.iv_funtion_1_content_2;
      AppCompatImageView ivFuntion1Content2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion1Content2 == null) {
        break missingId;
      }

      id = R.id.iv_funtion_1_title;
      AppCompatImageView ivFuntion1Title = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion1Title == null) {
        break missingId;
      }

      id = R.id.tv_funtion_1_desc;
      AppCompatTextView tvFuntion1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuntion1Desc == null) {
        break missingId;
      }

      id = R.id.tv_to_use_1;
      AppCompatTextView tvToUse1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse1 == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LayoutFunction1Binding((ConstraintLayout) rootView, guideline, ivFuntion1Content1,
          ivFuntion1Content2, ivFuntion1Title, tvFuntion1Desc, tvToUse1);
    }
    // When several views are missing, the order of the checks above decides which ID is reported:
    // the earliest one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
