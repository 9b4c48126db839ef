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
import com.telnono.androidx.widget.SuperAppCompatEditText;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Holds the views of fragment_find_password. Every field is set once, in bind, after its lookup
 * succeeded, so none is null on a built instance.
 */
public final class FragmentFindPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperAppCompatEditText stvForgetPasswordNewPassword;

  @NonNull
  public final SuperAppCompatEditText stvForgetPasswordNewPasswordAgain;

  @NonNull
  public final SuperAppCompatEditText stvForgetPasswordPhone;

  @NonNull
  public final SuperAppCompatEditText stvForgetPasswordSms;

  @NonNull
  public final SuperTextView tvChangePasswordButton;

  @NonNull
  public final AppCompatTextView tvLoginForgetPasswordTitle;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private FragmentFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperAppCompatEditText stvForgetPasswordNewPassword,
      @NonNull SuperAppCompatEditText stvForgetPasswordNewPasswordAgain,
      @NonNull SuperAppCompatEditText stvForgetPasswordPhone,
      @NonNull SuperAppCompatEditText stvForgetPasswordSms,
      @NonNull SuperTextView tvChangePasswordButton,
      @NonNull AppCompatTextView tvLoginForgetPasswordTitle) {
    this.rootView = rootView;
    this.stvForgetPasswordNewPassword = stvForgetPasswordNewPassword;
    this.stvForgetPasswordNewPasswordAgain = stvForgetPasswordNewPasswordAgain;
    this.stvForgetPasswordPhone = stvForgetPasswordPhone;
    this.stvForgetPasswordSms = stvForgetPasswordSms;
    this.tvChangePasswordButton = tvChangePasswordButton;
    this.tvLoginForgetPasswordTitle = tvLoginForgetPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated layout, not the
    // parent. The parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_find_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break the code below names the view that failed.
      // Lookups run in this order, and only the first missing view is reported.
      id = R.id.stv_forget_password_new_password;
      SuperAppCompatEditText stvForgetPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (stvForgetPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.stv_forget_password_new_password_again;
      SuperAppCompatEditText stvForgetPasswordNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (stvForgetPasswordNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.stv_forget_password_phone;
      SuperAppCompatEditText stvForgetPasswordPhone = ViewBindings.findChildViewById(rootView, id);
      if (stvForgetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.stv_forget_password_sms;
      SuperAppCompatEditText stvForgetPasswordSms = ViewBindings.findChildViewById(rootView, id);
      if (stvForgetPasswordSms == null) {
        break missingId;
      }

      id = R.id.tv_change_password_button;
      SuperTextView tvChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.tv_login_forget_password_title;
      AppCompatTextView tvLoginForgetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPasswordTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentFindPasswordBinding((ConstraintLayout) rootView,
          stvForgetPasswordNewPassword, stvForgetPasswordNewPasswordAgain, stvForgetPasswordPhone,
          stvForgetPasswordSms, tvChangePasswordButton, tvLoginForgetPasswordTitle);
    }
    // Reached only through a break above. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
