package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds dialog_layout_upload_avatar: camera and gallery buttons in a LinearLayout root, which is
 * also exposed as llBottomSheet.
 */
public final class DialogLayoutUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTakePictureFromCamera;

  @NonNull
  public final AppCompatButton btnTakePictureFromGallery;

  @NonNull
  public final LinearLayout llBottomSheet;

  private DialogLayoutUploadAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTakePictureFromCamera,
      @NonNull AppCompatButton btnTakePictureFromGallery, @NonNull LinearLayout llBottomSheet) {
    this.rootView = rootView;
    this.btnTakePictureFromCamera = btnTakePictureFromCamera;
    this.btnTakePictureFromGallery = btnTakePictureFromGallery;
    this.llBottomSheet = llBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogLayoutUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the root is returned
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_layout_upload_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUploadAvatarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Only the two buttons are looked up, so only their ids can appear in the exception message.
    missingId: {
      id = R.id.btn_take_picture_from_camera;
      AppCompatButton btnTakePictureFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePictureFromCamera == null) {
        break missingId;
      }

      id = R.id.btn_take_picture_from_gallery;
      AppCompatButton btnTakePictureFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePictureFromGallery == null) {
        break missingId;
      }

      // The bottom sheet is the root layout itself.
      LinearLayout llBottomSheet = (LinearLayout) rootView;

      // Both casts throw ClassCastException if the root is not a LinearLayout. getRoot() and
      // llBottomSheet return the same view.
      return new DialogLayoutUploadAvatarBinding((LinearLayout) rootView,
          btnTakePictureFromCamera, btnTakePictureFromGallery, llBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
