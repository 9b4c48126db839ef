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
 * Binding for fragment_register: a ConstraintLayout root with four SuperAppCompatEditText fields,
 * a title text and a SuperTextView. Field names are the layout ids in camel case, so renaming an
 * id changes the field name.
 */
public final class FragmentRegisterBinding implements ViewBinding {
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
  public final AppCompatTextView tvLoginForgetPasswordTitle;

  @NonNull
  public final SuperTextView tvLoginRegister;

  /**
   * Only bind calls this, after all six lookups succeed, so every argument is non-null.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperAppCompatEditText stvForgetPasswordNewPassword,
      @NonNull SuperAppCompatEditText stvForgetPasswordNewPasswordAgain,
      @NonNull SuperAppCompatEditText stvForgetPasswordPhone,
      @NonNull SuperAppCompatEditText stvForgetPasswordSms,
      @NonNull AppCompatTextView tvLoginForgetPasswordTitle,
      @NonNull SuperTextView tvLoginRegister) {
    this.rootView = rootView;
    this.stvForgetPasswordNewPassword = stvForgetPasswordNewPassword;
    this.stvForgetPasswordNewPasswordAgain = stvForgetPasswordNewPasswordAgain;
    this.stvForgetPasswordPhone = stvForgetPasswordPhone;
    this.stvForgetPasswordSms = stvForgetPasswordSms;
    this.tvLoginForgetPasswordTitle = tvLoginForgetPasswordTitle;
    this.tvLoginRegister = tvLoginRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root. The manual attach needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first miss. id then holds that view's id for the
    // message. A view of another type at one of these ids throws ClassCastException at its
    // assignment instead.
    int id;
    missingId: {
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

      id = R.id.tv_login_forget_password_title;
      AppCompatTextView tvLoginForgetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      SuperTextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, stvForgetPasswordNewPassword,
          stvForgetPasswordNewPasswordAgain, stvForgetPasswordPhone, stvForgetPasswordSms,
          tvLoginForgetPasswordTitle, tvLoginRegister);
    }
    // The resource name has the "package:id/entry" form, for example one ending in
    // id/stv_forget_password_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
