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
 * Binds item_device_authorized: a LinearLayout root with three required text views below it.
 */
public final class ItemDeviceAuthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedNickName;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedOp;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedPhone;

  private ItemDeviceAuthorizedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDeviceAuthorizedNickName,
      @NonNull AppCompatTextView tvDeviceAuthorizedOp,
      @NonNull AppCompatTextView tvDeviceAuthorizedPhone) {
    this.rootView = rootView;
    this.tvDeviceAuthorizedNickName = tvDeviceAuthorizedNickName;
    this.tvDeviceAuthorizedOp = tvDeviceAuthorizedOp;
    this.tvDeviceAuthorizedPhone = tvDeviceAuthorizedPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The explicit addView does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAuthorizedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If several views are absent, only the
    // first one's id is reported.
    missingId: {
      id = R.id.tv_device_authorized_nick_name;
      AppCompatTextView tvDeviceAuthorizedNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedNickName == null) {
        break missingId;
      }

      id = R.id.tv_device_authorized_op;
      AppCompatTextView tvDeviceAuthorizedOp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedOp == null) {
        break missingId;
      }

      id = R.id.tv_device_authorized_phone;
      AppCompatTextView tvDeviceAuthorizedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAuthorizedPhone == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new ItemDeviceAuthorizedBinding((LinearLayout) rootView, tvDeviceAuthorizedNickName,
          tvDeviceAuthorizedOp, tvDeviceAuthorizedPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
