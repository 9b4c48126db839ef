package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

/**
 * Binding for a dialog with a title, an edit field, a divider image and negative and positive
 * buttons inside nested LinearLayouts.
 */
public final class DialogLayoutWithEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNeg;

  @NonNull
  public final Button btnDialogPos;

  @NonNull
  public final AppCompatEditText etDialogContent;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogLayoutWithEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNeg, @NonNull Button btnDialogPos,
      @NonNull AppCompatEditText etDialogContent, @NonNull ImageView imgLine,
      @NonNull LinearLayout llAlert, @NonNull LinearLayout llBackground,
      @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNeg = btnDialogNeg;
    this.btnDialogPos = btnDialogPos;
    this.etDialogContent = etDialogContent;
    this.imgLine = imgLine;
    this.llAlert = llAlert;
    this.llBackground = llBackground;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutWithEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation, and addView does the attaching. When
   * attachToParent is true, a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogLayoutWithEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_with_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutWithEditViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // IDs are checked in field order, so the first absent one is the ID reported.
    missingId: {
      id = R.id.btn_dialog_neg;
      Button btnDialogNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNeg == null) {
        break missingId;
      }

      id = R.id.btn_dialog_pos;
      Button btnDialogPos = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPos == null) {
        break missingId;
      }

      id = R.id.et_dialog_content;
      AppCompatEditText etDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (etDialogContent == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.ll_alert;
      LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
      if (llAlert == null) {
        break missingId;
      }

      // llBackground is the root itself, so it needs no lookup and cannot be missing. This cast
      // runs before the title lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException here, even when the title is also missing.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView and llBackground are the same LinearLayout, so either field reaches the outermost
      // view.
      return new DialogLayoutWithEditViewBinding((LinearLayout) rootView, btnDialogNeg,
          btnDialogPos, etDialogContent, imgLine, llAlert, llBackground, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
