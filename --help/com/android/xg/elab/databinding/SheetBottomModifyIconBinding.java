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
 * The type Sheet bottom modify icon binding.
 */
public final class SheetBottomModifyIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final AppCompatButton takePictureFromCamera;

  @NonNull
  public final AppCompatButton takePictureFromGallery;

  private SheetBottomModifyIconBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomSheet, @NonNull AppCompatButton takePictureFromCamera,
      @NonNull AppCompatButton takePictureFromGallery) {
    this.rootView = rootView;
    this.llBottomSheet = llBottomSheet;
    this.takePictureFromCamera = takePictureFromCamera;
    this.takePictureFromGallery = takePictureFromGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBottomModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBottomModifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately from inflation means bind always receives the sheet root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_bottom_modify_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBottomModifyIconBinding bind(@NonNull View rootView) {
    // llBottomSheet is the root view itself, taken by cast rather than lookup; it and getRoot
    // return the same instance.
    LinearLayout llBottomSheet = (LinearLayout) rootView;
    int id;
    // Lookups run camera then gallery; breaking out leaves id set to the first missing one for the
    // message below.
    missingId: {
      id = R.id.take_picture_from_camera;
      // A view found under one of these IDs but of another type throws ClassCastException at this
      // assignment rather than the missing-view exception.
      AppCompatButton takePictureFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (takePictureFromCamera == null) {
        break missingId;
      }

      id = R.id.take_picture_from_gallery;
      AppCompatButton takePictureFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (takePictureFromGallery == null) {
        break missingId;
      }

      return new SheetBottomModifyIconBinding((LinearLayout) rootView, llBottomSheet,
          takePictureFromCamera, takePictureFromGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
