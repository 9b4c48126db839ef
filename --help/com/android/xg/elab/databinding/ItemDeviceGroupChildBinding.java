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
import com.telnono.androidx.widget.SmoothCheckBox;

/**
 * Binds item_device_group_child: a ConstraintLayout root with an image view, a SmoothCheckBox and
 * a title.
 */
public final class ItemDeviceGroupChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatImageView ivDeviceVideo;

  @NonNull
  public final SmoothCheckBox scbGroupChild;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDeviceGroupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull AppCompatImageView ivDeviceVideo,
      @NonNull SmoothCheckBox scbGroupChild, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.item = item;
    this.ivDeviceVideo = ivDeviceVideo;
    this.scbGroupChild = scbGroupChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_device_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is the root itself, cast before any lookup. A non-ConstraintLayout root fails here
      // before any child is checked.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_device_video;
      AppCompatImageView ivDeviceVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceVideo == null) {
        break missingId;
      }

      id = R.id.scb_group_child;
      // The lookup's result is cast to the declared type. A view with this id of another class
      // throws ClassCastException, not the missing-view exception.
      SmoothCheckBox scbGroupChild = ViewBindings.findChildViewById(rootView, id);
      if (scbGroupChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDeviceGroupChildBinding((ConstraintLayout) rootView, item, ivDeviceVideo,
          scbGroupChild, tvTitle);
    }
    // Reached only by a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
