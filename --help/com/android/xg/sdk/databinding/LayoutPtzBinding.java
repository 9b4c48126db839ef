package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Typed references to the seven image controls of layout_ptz. All of them are required descendants
 * of the LinearLayout root.
 */
public final class LayoutPtzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgDown;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRestore;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final AppCompatImageView imgUp;

  @NonNull
  public final AppCompatImageView imgZoomIn;

  @NonNull
  public final AppCompatImageView imgZoomOut;

  private LayoutPtzBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgDown,
      @NonNull AppCompatImageView imgLeft, @NonNull AppCompatImageView imgRestore,
      @NonNull AppCompatImageView imgRight, @NonNull AppCompatImageView imgUp,
      @NonNull AppCompatImageView imgZoomIn, @NonNull AppCompatImageView imgZoomOut) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgLeft = imgLeft;
    this.imgRestore = imgRestore;
    this.imgRight = imgRight;
    this.imgUp = imgUp;
    this.imgZoomIn = imgZoomIn;
    this.imgZoomOut = imgZoomOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so parent still sets the layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPtzBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    // The checks run in alphabetical order of the field names, and that order fixes which ID the
    // error names when several views are missing.
    missingId: {
      id = R.id.img_down;
      AppCompatImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_left;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_restore;
      AppCompatImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_up;
      AppCompatImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.img_zoom_in;
      AppCompatImageView imgZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomIn == null) {
        break missingId;
      }

      id = R.id.img_zoom_out;
      AppCompatImageView imgZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomOut == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout passes every lookup and then
      // throws ClassCastException.
      return new LayoutPtzBinding((LinearLayout) rootView, imgDown, imgLeft, imgRestore, imgRight,
          imgUp, imgZoomIn, imgZoomOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
