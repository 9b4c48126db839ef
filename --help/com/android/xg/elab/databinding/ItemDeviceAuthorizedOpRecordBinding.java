package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds item_device_authorized_op_record: a LinearLayout root holding five text views, all
 * required.
 */
public final class ItemDeviceAuthorizedOpRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedCatherRoom;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedDevice;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedOpUser;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedTime;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedUseUser;

  private ItemDeviceAuthorizedOpRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDeviceAuthorizedCatherRoom,
      @NonNull AppCompatTextView tvDeviceAuthorizedDevice,
      @NonNull AppCompatTextView tvDeviceAuthorizedOpUser,
      @NonNull AppCompatTextView tvDeviceAuthorizedTime,
      @NonNull AppCompatTextView tvDeviceAuthorizedUseUser) {
    this.rootView = rootView;
    this.tvDeviceAuthorizedCatherRoom = tvDeviceAuthorizedCatherRoom;
    this.tvDeviceAuthorizedDevice = tvDeviceAuthorizedDevice;
    this.tvDeviceAuthorizedOpUser = tvDeviceAuthorizedOpUser;
    this.tvDeviceAuthorizedTime = tvDeviceAuthorizedTime;
    this.tvDeviceAuthorizedUseUser = tvDeviceAuthorizedUseUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAuthorizedOpRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAuthorizedOpRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_device_authorized_op_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAuthorizedOpRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves the block with id still set to that lookup. For example, if only
    // tv_device_authorized_time is absent, the first three lookups succeed and the exception names
    // tv_device_authorized_time.
    missingId: {
      id = R.id.tv_device_authorized_cather_room;
      AppCompatTextView tvDeviceAuthorizedCatherRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedCatherRoom == null) {
        break missingId;
      }

      id = R.id.tv_device_authorized_device;
      AppCompatTextView tvDeviceAuthorizedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_authorized_op_user;
      AppCompatTextView tvDeviceAuthorizedOpUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedOpUser == null) {
        break missingId;
      }

      id = R.id.tv_device_authorized_time;
      AppCompatTextView tvDeviceAuthorizedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedTime == null) {
        break missingId;
      }

      id = R.id.tv_device_authorized_use_user;
      AppCompatTextView tvDeviceAuthorizedUseUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedUseUser == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all five
      // children were found.
      return new ItemDeviceAuthorizedOpRecordBinding((LinearLayout) rootView,
          tvDeviceAuthorizedCatherRoom, tvDeviceAuthorizedDevice, tvDeviceAuthorizedOpUser,
          tvDeviceAuthorizedTime, tvDeviceAuthorizedUseUser);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
