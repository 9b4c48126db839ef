/*
 * Typed view holder for the dialog_recyclerview layout, exposing two buttons, a RecyclerView and a
 * title text view. inflate creates the layout and delegates to bind. bind resolves every child by
 * ID in a fixed order and throws a NullPointerException naming the first ID not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class DialogRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.btn_neg, the same ID field DialogViewDefaultBinding uses, but searched only
   * within this binding's root.
   */
  @NonNull
  public final AppCompatButton btnNeg;

  @NonNull
  public final AppCompatButton btnPos;

  @NonNull
  public final RecyclerView dialogRecyclerview;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNeg, @NonNull AppCompatButton btnPos,
      @NonNull RecyclerView dialogRecyclerview, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.dialogRecyclerview = dialogRecyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the inflated
    // root, never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecyclerviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which view was absent.
    int id;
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

      // For example, if btn_neg and btn_pos exist but dialog_recyclerview does not, the block
      // exits here with id set to R.id.dialog_recyclerview.
      id = R.id.dialog_recyclerview;
      RecyclerView dialogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless a LinearLayout root was passed.
      return new DialogRecyclerviewBinding((LinearLayout) rootView, btnNeg, btnPos,
          dialogRecyclerview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
