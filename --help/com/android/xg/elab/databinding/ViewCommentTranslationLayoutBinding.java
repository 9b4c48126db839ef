package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * The type View comment translation layout binding.
 */
public final class ViewCommentTranslationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout translationLayoutParent;

  @NonNull
  public final AppCompatTextView txtSourceContent;

  private ViewCommentTranslationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout translationLayoutParent,
      @NonNull AppCompatTextView txtSourceContent) {
    this.rootView = rootView;
    this.translationLayoutParent = translationLayoutParent;
    this.txtSourceContent = txtSourceContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentTranslationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps bind working on the inflated root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_comment_translation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentTranslationLayoutBinding bind(@NonNull View rootView) {
    // translationLayoutParent is the root itself, cast rather than looked up, so it and getRoot
    // are always the same instance and the root must be a LinearLayout.
    LinearLayout translationLayoutParent = (LinearLayout) rootView;

    // Only txtSourceContent is required, so a single check replaces the labeled-block pattern; its
    // absence throws with the resource name.
    int id = R.id.txt_source_content;
    AppCompatTextView txtSourceContent = ViewBindings.findChildViewById(rootView, id);
    if (txtSourceContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewCommentTranslationLayoutBinding((LinearLayout) rootView,
        translationLayoutParent, txtSourceContent);
  }
}
