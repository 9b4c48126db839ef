package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.RoundedImageView;

/**
 * Binds item_home_device_link. parentHomeDeviceLink is the root itself and is the same object
 * getRoot() returns.
 */
public final class ItemHomeDeviceLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentHomeDeviceLink;

  @NonNull
  public final RoundedImageView rivLink;

  @NonNull
  public final AppCompatTextView tvLinkName;

  private ItemHomeDeviceLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentHomeDeviceLink, @NonNull RoundedImageView rivLink,
      @NonNull AppCompatTextView tvLinkName) {
    this.rootView = rootView;
    this.parentHomeDeviceLink = parentHomeDeviceLink;
    this.rivLink = rivLink;
    this.tvLinkName = tvLinkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below; the parent here only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.item_home_device_link, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceLinkBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout parentHomeDeviceLink = (ConstraintLayout) rootView;

      id = R.id.riv_link;
      RoundedImageView rivLink = ViewBindings.findChildViewById(rootView, id);
      if (rivLink == null) {
        break missingId;
      }

      id = R.id.tv_link_name;
      AppCompatTextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      return new ItemHomeDeviceLinkBinding((ConstraintLayout) rootView, parentHomeDeviceLink,
          rivLink, tvLinkName);
    }
    // Only the first failed lookup is named, because id holds the last value assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
