package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Views of dialog_layout_direction_material: four ShapeTextView options under a LinearLayoutCompat
 * root. The fields are final and non-null.
 */
public final class DialogLayoutDirectionMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stvAddDirection;

  @NonNull
  public final ShapeTextView stvAddPicture;

  @NonNull
  public final ShapeTextView stvAddVideo;

  @NonNull
  public final ShapeTextView stvCancel;

  private DialogLayoutDirectionMaterialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stvAddDirection, @NonNull ShapeTextView stvAddPicture,
      @NonNull ShapeTextView stvAddVideo, @NonNull ShapeTextView stvCancel) {
    this.rootView = rootView;
    this.stvAddDirection = stvAddDirection;
    this.stvAddPicture = stvAddPicture;
    this.stvAddVideo = stvAddVideo;
    this.stvCancel = stvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutDirectionMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDirectionMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned view as the layout
    // root rather than parent. If parent is null and attachToParent is true, this throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_direction_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDirectionMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All four lookups must succeed. The first null breaks out with id naming that view.
    missingId: {
      id = R.id.stv_add_direction;
      ShapeTextView stvAddDirection = ViewBindings.findChildViewById(rootView, id);
      if (stvAddDirection == null) {
        break missingId;
      }

      id = R.id.stv_add_picture;
      ShapeTextView stvAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (stvAddPicture == null) {
        break missingId;
      }

      id = R.id.stv_add_video;
      ShapeTextView stvAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (stvAddVideo == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new DialogLayoutDirectionMaterialBinding((LinearLayoutCompat) rootView, stvAddDirection,
          stvAddPicture, stvAddVideo, stvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
