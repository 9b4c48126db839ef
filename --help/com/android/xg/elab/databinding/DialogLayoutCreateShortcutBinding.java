package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperAppCompatEditText;

/**
 * Views of dialog_layout_create_shortcut, including the SuperAppCompatEditText etContent. Each
 * final field is non-null once bind() returns.
 */
public final class DialogLayoutCreateShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperAppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogSure;

  private DialogLayoutCreateShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperAppCompatEditText etContent, @NonNull AppCompatTextView tvDialogCancel,
      @NonNull AppCompatTextView tvDialogSure) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCreateShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCreateShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so parent only supplies layout
    // params. The add happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_create_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCreateShortcutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. On a break, id still holds the ID that failed, and the exception
    // then names it.
    missingId: {
      id = R.id.et_content;
      SuperAppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      AppCompatTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      AppCompatTextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new DialogLayoutCreateShortcutBinding((ConstraintLayout) rootView, etContent,
          tvDialogCancel, tvDialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
