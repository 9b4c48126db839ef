/*
 * Wraps the dialog_view_default layout with fields btnNeg, btnPos and tvTitle. inflate builds the
 * tree, and bind resolves the three children by ID in the order btn_neg, btn_pos, tv_title,
 * throwing a NullPointerException with the resource name of the first missing one.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class DialogViewDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNeg;

  @NonNull
  public final AppCompatButton btnPos;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogViewDefaultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNeg,
      @NonNull AppCompatButton btnPos, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching happens below, so bind
    // receives the inflated view.
    View root = inflater.inflate(R.layout.dialog_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewDefaultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and landing on
    // the error path.
    missingId: {
      id = R.id.btn_neg;
      AppCompatButton btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      AppCompatButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when all three children
      // were found.
      return new DialogViewDefaultBinding((LinearLayout) rootView, btnNeg, btnPos, tvTitle);
    }
    // id still names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
