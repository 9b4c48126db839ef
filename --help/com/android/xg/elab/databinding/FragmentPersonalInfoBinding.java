package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.statelayout.StateLayout;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binding for fragment_personal_info: a StateLayout root with eight SuperTextView rows, all
 * required.
 */
public final class FragmentPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final SuperTextView stvAllowType;

  @NonNull
  public final SuperTextView stvAvatar;

  @NonNull
  public final SuperTextView stvChangePassword;

  @NonNull
  public final SuperTextView stvHospital;

  @NonNull
  public final SuperTextView stvNickName;

  @NonNull
  public final SuperTextView stvPhone;

  @NonNull
  public final SuperTextView stvSign;

  @NonNull
  public final SuperTextView stvUnregister;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentPersonalInfoBinding(@NonNull StateLayout rootView,
      @NonNull SuperTextView stvAllowType, @NonNull SuperTextView stvAvatar,
      @NonNull SuperTextView stvChangePassword, @NonNull SuperTextView stvHospital,
      @NonNull SuperTextView stvNickName, @NonNull SuperTextView stvPhone,
      @NonNull SuperTextView stvSign, @NonNull SuperTextView stvUnregister) {
    this.rootView = rootView;
    this.stvAllowType = stvAllowType;
    this.stvAvatar = stvAvatar;
    this.stvChangePassword = stvChangePassword;
    this.stvHospital = stvHospital;
    this.stvNickName = stvNickName;
    this.stvPhone = stvPhone;
    this.stvSign = stvSign;
    this.stvUnregister = stvUnregister;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoBinding bind(@NonNull View rootView) {
    // Lookups run in this order and stop at the first miss. If both stv_avatar and stv_sign are
    // absent, only stv_avatar is reported.
    int id;
    missingId: {
      id = R.id.stv_allow_type;
      SuperTextView stvAllowType = ViewBindings.findChildViewById(rootView, id);
      if (stvAllowType == null) {
        break missingId;
      }

      id = R.id.stv_avatar;
      SuperTextView stvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stvAvatar == null) {
        break missingId;
      }

      id = R.id.stv_change_password;
      SuperTextView stvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (stvChangePassword == null) {
        break missingId;
      }

      id = R.id.stv_hospital;
      SuperTextView stvHospital = ViewBindings.findChildViewById(rootView, id);
      if (stvHospital == null) {
        break missingId;
      }

      id = R.id.stv_nick_name;
      SuperTextView stvNickName = ViewBindings.findChildViewById(rootView, id);
      if (stvNickName == null) {
        break missingId;
      }

      id = R.id.stv_phone;
      SuperTextView stvPhone = ViewBindings.findChildViewById(rootView, id);
      if (stvPhone == null) {
        break missingId;
      }

      id = R.id.stv_sign;
      SuperTextView stvSign = ViewBindings.findChildViewById(rootView, id);
      if (stvSign == null) {
        break missingId;
      }

      id = R.id.stv_unregister;
      SuperTextView stvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (stvUnregister == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a StateLayout. A view of another type at one
      // of the ids above fails at its own assignment.
      return new FragmentPersonalInfoBinding((StateLayout) rootView, stvAllowType, stvAvatar,
          stvChangePassword, stvHospital, stvNickName, stvPhone, stvSign, stvUnregister);
    }
    // getResourceName gives the full "package:id/entry" form, for example one ending in
    // id/stv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
