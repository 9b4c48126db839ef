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
 * Binds dialog_layout_update_shortcut: an edit field plus cancel, delete and sure text views under
 * a ConstraintLayout root. Fields are non-null, since bind throws on the first missing view.
 */
public final class DialogLayoutUpdateShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperAppCompatEditText etContent;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogDelete;

  @NonNull
  public final AppCompatTextView tvDialogSure;

  private DialogLayoutUpdateShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperAppCompatEditText etContent, @NonNull AppCompatTextView tvDialogCancel,
      @NonNull AppCompatTextView tvDialogDelete, @NonNull AppCompatTextView tvDialogSure) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogDelete = tvDialogDelete;
    this.tvDialogSure = tvDialogSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static DialogLayoutUpdateShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUpdateShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attach stays false so the returned view is
    // the layout root, which is added below if asked.
    View root = inflater.inflate(R.layout.dialog_layout_update_shortcut, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUpdateShortcutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Lookups run in field order. When several views are absent, the message names only the first,
    // so et_content is reported before the others.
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

      id = R.id.tv_dialog_delete;
      AppCompatTextView tvDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      AppCompatTextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogLayoutUpdateShortcutBinding((ConstraintLayout) rootView, etContent,
          tvDialogCancel, tvDialogDelete, tvDialogSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
