package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binds view_edit_dialog: a LinearLayout root with an edit field, a radio group of three options,
 * two buttons, a divider and a title.
 */
public final class ViewEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout llAlert;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RadioGroup radioType;

  @NonNull
  public final AppCompatRadioButton rbAllowTypeAll;

  @NonNull
  public final AppCompatRadioButton rbAllowTypeConfirm;

  @NonNull
  public final AppCompatRadioButton rbAllowTypeReject;

  @NonNull
  public final TextView tvTitle;

  private ViewEditDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull AppCompatEditText etContent, @NonNull ImageView imgLine,
      @NonNull LinearLayout llAlert, @NonNull LinearLayout llBackground,
      @NonNull RadioGroup radioType, @NonNull AppCompatRadioButton rbAllowTypeAll,
      @NonNull AppCompatRadioButton rbAllowTypeConfirm,
      @NonNull AppCompatRadioButton rbAllowTypeReject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etContent = etContent;
    this.imgLine = imgLine;
    this.llAlert = llAlert;
    this.llBackground = llBackground;
    this.radioType = radioType;
    this.rbAllowTypeAll = rbAllowTypeAll;
    this.rbAllowTypeConfirm = rbAllowTypeConfirm;
    this.rbAllowTypeReject = rbAllowTypeReject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params during inflation, and attaching is done through addView
   * afterwards. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ViewEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view in field order. The first missing one ends the lookup, and its ID
   * appears in the error.
   */
  @NonNull
  public static ViewEditDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      // llBackground is the root itself, so it needs no lookup and can never be reported missing.
      // id keeps the previous value. llBackground and getRoot() are the same LinearLayout.
      LinearLayout llBackground = (LinearLayout) rootView;

      id = R.id.radio_type;
      RadioGroup radioType = ViewBindings.findChildViewById(rootView, id);
      if (radioType == null) {
        break missingId;
      }

      // Each radio button is bound as its own field, so callers need not search inside radioType.
      // All three must exist.
      id = R.id.rb_allow_type_all;
      AppCompatRadioButton rbAllowTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAllowTypeAll == null) {
        break missingId;
      }

      id = R.id.rb_allow_type_confirm;
      AppCompatRadioButton rbAllowTypeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rbAllowTypeConfirm == null) {
        break missingId;
      }

      id = R.id.rb_allow_type_reject;
      AppCompatRadioButton rbAllowTypeReject = ViewBindings.findChildViewById(rootView, id);
      if (rbAllowTypeReject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewEditDialogBinding((LinearLayout) rootView, btnNeg, btnPos, etContent, imgLine,
          llAlert, llBackground, radioType, rbAllowTypeAll, rbAllowTypeConfirm, rbAllowTypeReject,
          tvTitle);
    }
    // id holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
