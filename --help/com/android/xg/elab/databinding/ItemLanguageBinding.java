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
 * Binds R.layout.item_language. tvLangSelect is typed AppCompatImageView, so the child with that
 * id must be an image view.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout langParent;

  @NonNull
  public final AppCompatImageView tvLangSelect;

  @NonNull
  public final AppCompatTextView tvLangTitle;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout langParent, @NonNull AppCompatImageView tvLangSelect,
      @NonNull AppCompatTextView tvLangTitle) {
    this.rootView = rootView;
    this.langParent = langParent;
    this.tvLangSelect = tvLangSelect;
    this.tvLangTitle = tvLangTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens below, so the view is never
    // added twice. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root must be a ConstraintLayout. Otherwise ClassCastException is thrown before any
      // lookup.
      ConstraintLayout langParent = (ConstraintLayout) rootView;

      // This is looked up first, so if both children are missing the error names tv_lang_select.
      id = R.id.tv_lang_select;
      AppCompatImageView tvLangSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLangSelect == null) {
        break missingId;
      }

      id = R.id.tv_lang_title;
      AppCompatTextView tvLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTitle == null) {
        break missingId;
      }

      return new ItemLanguageBinding((ConstraintLayout) rootView, langParent, tvLangSelect,
          tvLangTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
