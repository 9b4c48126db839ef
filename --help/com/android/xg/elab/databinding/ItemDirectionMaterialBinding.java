package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for item_direction_material. parentItemDirectionMaterial is the root ConstraintLayout
 * itself, not a separate child.
 */
public final class ItemDirectionMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDirection;

  @NonNull
  public final AppCompatImageView ivDirectionVideoCover;

  @NonNull
  public final ConstraintLayout parentItemDirectionMaterial;

  @NonNull
  public final AppCompatTextView tvDirectionTitle;

  private ItemDirectionMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDirection, @NonNull AppCompatImageView ivDirectionVideoCover,
      @NonNull ConstraintLayout parentItemDirectionMaterial,
      @NonNull AppCompatTextView tvDirectionTitle) {
    this.rootView = rootView;
    this.ivDirection = ivDirection;
    this.ivDirectionVideoCover = ivDirectionVideoCover;
    this.parentItemDirectionMaterial = parentItemDirectionMaterial;
    this.tvDirectionTitle = tvDirectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectionMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and attached by hand afterwards. A null parent is allowed only
   * with attachToParent false.
   */
  @NonNull
  public static ItemDirectionMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direction_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectionMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_direction, iv_direction_video_cover, then tv_direction_title.
    // The first missing one is reported.
    missingId: {
      id = R.id.iv_direction;
      AppCompatImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      id = R.id.iv_direction_video_cover;
      AppCompatImageView ivDirectionVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDirectionVideoCover == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing iv_direction or video cover is reported before a
      // wrong root type is caught, but a missing title is found only after the cast succeeds.
      ConstraintLayout parentItemDirectionMaterial = (ConstraintLayout) rootView;

      id = R.id.tv_direction_title;
      AppCompatTextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      return new ItemDirectionMaterialBinding((ConstraintLayout) rootView, ivDirection,
          ivDirectionVideoCover, parentItemDirectionMaterial, tvDirectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
