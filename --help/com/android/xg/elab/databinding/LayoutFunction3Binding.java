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
 * Holds the ConstraintLayout root of layout_function_3 and its three required children, all
 * non-null once bind returns.
 */
public final class LayoutFunction3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFuntion3Title;

  @NonNull
  public final AppCompatTextView tvFuntion1Desc;

  @NonNull
  public final AppCompatTextView tvToUse3;

  private LayoutFunction3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFuntion3Title, @NonNull AppCompatTextView tvFuntion1Desc,
      @NonNull AppCompatTextView tvToUse3) {
    this.rootView = rootView;
    this.ivFuntion3Title = ivFuntion3Title;
    this.tvFuntion1Desc = tvFuntion1Desc;
    this.tvToUse3 = tvToUse3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunction3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. The parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_function_3, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunction3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_funtion_3_title;
      AppCompatImageView ivFuntion3Title = ViewBindings.findChildViewById(rootView, id);
      if (ivFuntion3Title == null) {
        break missingId;
      }

      id = R.id.tv_funtion_1_desc;
      // The lookup is scoped to rootView's subtree, so this ID, shared with other layouts, finds
      // the view in this one.
      AppCompatTextView tvFuntion1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvFuntion1Desc == null) {
        break missingId;
      }

      id = R.id.tv_to_use_3;
      AppCompatTextView tvToUse3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse3 == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new LayoutFunction3Binding((ConstraintLayout) rootView, ivFuntion3Title, tvFuntion1Desc,
          tvToUse3);
    }
    // Reports the first ID, in check order, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
