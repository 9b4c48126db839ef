package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.telnono.androidx.widget.picker.NumberPicker;

/**
 * Binding for layout_photo_editor_panel. All eight child views must be present or bind() throws,
 * so no field is ever null.
 */
public final class LayoutPhotoEditorPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout llPencil12;

  @NonNull
  public final NumberPicker npPencilSize;

  /**
   * The four colour views and vPencil12 are typed as plain View, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View vColorBlack;

  @NonNull
  public final View vColorRed;

  @NonNull
  public final View vColorWhite;

  @NonNull
  public final View vColorYellow;

  @NonNull
  public final View vPencil12;

  private LayoutPhotoEditorPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayout llPencil12,
      @NonNull NumberPicker npPencilSize, @NonNull View vColorBlack, @NonNull View vColorRed,
      @NonNull View vColorWhite, @NonNull View vColorYellow, @NonNull View vPencil12) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llPencil12 = llPencil12;
    this.npPencilSize = npPencilSize;
    this.vColorBlack = vColorBlack;
    this.vColorRed = vColorRed;
    this.vColorWhite = vColorWhite;
    this.vColorYellow = vColorYellow;
    this.vPencil12 = vPencil12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoEditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoEditorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and attaching happens below. attachToParent true
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_photo_editor_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoEditorPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups stop at the first missing view, and id then holds that view's id for the message.
    // Reordering these steps changes which id is reported when several views are missing.
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_pencil_12;
      LinearLayout llPencil12 = ViewBindings.findChildViewById(rootView, id);
      if (llPencil12 == null) {
        break missingId;
      }

      id = R.id.np_pencil_size;
      NumberPicker npPencilSize = ViewBindings.findChildViewById(rootView, id);
      if (npPencilSize == null) {
        break missingId;
      }

      id = R.id.v_color_black;
      View vColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (vColorBlack == null) {
        break missingId;
      }

      id = R.id.v_color_red;
      View vColorRed = ViewBindings.findChildViewById(rootView, id);
      if (vColorRed == null) {
        break missingId;
      }

      id = R.id.v_color_white;
      View vColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (vColorWhite == null) {
        break missingId;
      }

      id = R.id.v_color_yellow;
      View vColorYellow = ViewBindings.findChildViewById(rootView, id);
      if (vColorYellow == null) {
        break missingId;
      }

      id = R.id.v_pencil_12;
      View vPencil12 = ViewBindings.findChildViewById(rootView, id);
      if (vPencil12 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after all
      // lookups have succeeded.
      return new LayoutPhotoEditorPanelBinding((RelativeLayout) rootView, ivCancel, llPencil12,
          npPencilSize, vColorBlack, vColorRed, vColorWhite, vColorYellow, vPencil12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
