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
 * Binds item_device_authorized_title. It uses the same three view ids as
 * ItemDeviceAuthorizedBinding but inflates its own layout.
 */
public final class ItemDeviceAuthorizedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedNickName;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedOp;

  @NonNull
  public final AppCompatTextView tvDeviceAuthorizedPhone;

  private ItemDeviceAuthorizedTitleBinding(@NonNull LinearLayout rootView,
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
  public static ItemDeviceAuthorizedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAuthorizedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_device_authorized_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAuthorizedTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it holding the first missing view's
    // id.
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

      // The root is cast only after the three children are found, so a missing child is reported
      // before a wrong root type.
      return new ItemDeviceAuthorizedTitleBinding((LinearLayout) rootView, tvDeviceAuthorizedNickName,
          tvDeviceAuthorizedOp, tvDeviceAuthorizedPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
