/*
 * Binds the two-button footer layout, whose root is a LinearLayout, and exposes its cancel and ok
 * text views as fields. Either inflate overload ends in bind, which finds both views by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class DialogFooterStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogModalCancel;

  @NonNull
  public final TextView dialogModalOk;

  private DialogFooterStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogModalCancel, @NonNull TextView dialogModalOk) {
    this.rootView = rootView;
    this.dialogModalCancel = dialogModalCancel;
    this.dialogModalOk = dialogModalOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFooterStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFooterStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_footer_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFooterStyle1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Cancel is looked up before ok, so a layout lacking both reports only the cancel ID.
      id = R.id.dialog_modal_cancel;
      TextView dialogModalCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogModalCancel == null) {
        break missingId;
      }

      id = R.id.dialog_modal_ok;
      TextView dialogModalOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogModalOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogFooterStyle1Binding((LinearLayout) rootView, dialogModalCancel,
          dialogModalOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
