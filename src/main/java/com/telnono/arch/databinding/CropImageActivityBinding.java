/*
 * View binding for the crop_image_activity layout, giving typed access to the back, done and
 * rotate images and the CropOverlayView content area. inflate creates the view tree, and bind
 * resolves the four children by id in declaration order and wraps them with the root LinearLayout.
 * The first child not found aborts binding with an exception naming its id.
 */
package com.telnono.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.picker.imagepicker.CropOverlayView;
import com.telnono.arch.R;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cropImageBack;

  @NonNull
  public final CropOverlayView cropImageContent;

  @NonNull
  public final ImageView cropImageDone;

  @NonNull
  public final ImageView cropImageRotate;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private CropImageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView cropImageBack,
      @NonNull CropOverlayView cropImageContent, @NonNull ImageView cropImageDone,
      @NonNull ImageView cropImageRotate) {
    this.rootView = rootView;
    this.cropImageBack = cropImageBack;
    this.cropImageContent = cropImageContent;
    this.cropImageDone = cropImageDone;
    this.cropImageRotate = cropImageRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is attached below, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block skips the constructor, so a binding is built only when all four
    // lookups succeed.
    missingId: {
      id = R.id.crop_image_back;
      ImageView cropImageBack = ViewBindings.findChildViewById(rootView, id);
      if (cropImageBack == null) {
        break missingId;
      }

      id = R.id.crop_image_content;
      CropOverlayView cropImageContent = ViewBindings.findChildViewById(rootView, id);
      if (cropImageContent == null) {
        break missingId;
      }

      id = R.id.crop_image_done;
      ImageView cropImageDone = ViewBindings.findChildViewById(rootView, id);
      if (cropImageDone == null) {
        break missingId;
      }

      id = R.id.crop_image_rotate;
      ImageView cropImageRotate = ViewBindings.findChildViewById(rootView, id);
      if (cropImageRotate == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new CropImageActivityBinding((LinearLayout) rootView, cropImageBack, cropImageContent,
          cropImageDone, cropImageRotate);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
