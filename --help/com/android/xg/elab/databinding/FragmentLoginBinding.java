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
import com.telnono.androidx.widget.SmoothCheckBox;
import com.telnono.androidx.widget.SuperAppCompatEditText;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Holds the views of R.layout.fragment_login so they are looked up once. Every field is set only
 * by bind and is never null, because bind throws rather than return a partial binding.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox cbLoginAgree;

  @NonNull
  public final SmoothCheckBox cbLoginRemmberPassword;

  @NonNull
  public final ConstraintLayout conContainer;

  @NonNull
  public final RoundedImageView ivLoginLogo;

  @NonNull
  public final SuperAppCompatEditText stvLoginPhone;

  @NonNull
  public final SuperAppCompatEditText stvLoginPwd;

  @NonNull
  public final SuperAppCompatEditText stvLoginSms;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final SuperTextView tvLoginButton;

  @NonNull
  public final AppCompatTextView tvLoginMode;

  @NonNull
  public final AppCompatTextView tvLoginPwdTitle;

  @NonNull
  public final AppCompatTextView tvLoginRegister;

  @NonNull
  public final AppCompatTextView tvLoginSmsTitle;

  @NonNull
  public final AppCompatTextView tvLoginTips;

  @NonNull
  public final AppCompatTextView tvNoSms;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvRemmberPassword;

  @NonNull
  public final View viewLine;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCheckBox cbLoginAgree, @NonNull SmoothCheckBox cbLoginRemmberPassword,
      @NonNull ConstraintLayout conContainer, @NonNull RoundedImageView ivLoginLogo,
      @NonNull SuperAppCompatEditText stvLoginPhone, @NonNull SuperAppCompatEditText stvLoginPwd,
      @NonNull SuperAppCompatEditText stvLoginSms, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull SuperTextView tvLoginButton, @NonNull AppCompatTextView tvLoginMode,
      @NonNull AppCompatTextView tvLoginPwdTitle, @NonNull AppCompatTextView tvLoginRegister,
      @NonNull AppCompatTextView tvLoginSmsTitle, @NonNull AppCompatTextView tvLoginTips,
      @NonNull AppCompatTextView tvNoSms, @NonNull AppCompatTextView tvProtocol,
      @NonNull AppCompatTextView tvRemmberPassword, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbLoginAgree = cbLoginAgree;
    this.cbLoginRemmberPassword = cbLoginRemmberPassword;
    this.conContainer = conContainer;
    this.ivLoginLogo = ivLoginLogo;
    this.stvLoginPhone = stvLoginPhone;
    this.stvLoginPwd = stvLoginPwd;
    this.stvLoginSms = stvLoginSms;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginButton = tvLoginButton;
    this.tvLoginMode = tvLoginMode;
    this.tvLoginPwdTitle = tvLoginPwdTitle;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginSmsTitle = tvLoginSmsTitle;
    this.tvLoginTips = tvLoginTips;
    this.tvNoSms = tvNoSms;
    this.tvProtocol = tvProtocol;
    this.tvRemmberPassword = tvRemmberPassword;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_*
    // attributes on the layout's root are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent, which is what bind needs. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out leaves id set to the first missing
    // view, and later views are never checked. The order of lookups decides only which id the
    // error names.
    missingId: {
      id = R.id.cb_login_agree;
      // Searches only below rootView, so a view whose id matches is not found if it is rootView
      // itself.
      SmoothCheckBox cbLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgree == null) {
        break missingId;
      }

      id = R.id.cb_login_remmber_password;
      SmoothCheckBox cbLoginRemmberPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginRemmberPassword == null) {
        break missingId;
      }

      id = R.id.con_container;
      ConstraintLayout conContainer = ViewBindings.findChildViewById(rootView, id);
      if (conContainer == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      RoundedImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.stv_login_phone;
      SuperAppCompatEditText stvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (stvLoginPhone == null) {
        break missingId;
      }

      id = R.id.stv_login_pwd;
      SuperAppCompatEditText stvLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (stvLoginPwd == null) {
        break missingId;
      }

      id = R.id.stv_login_sms;
      SuperAppCompatEditText stvLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (stvLoginSms == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_button;
      SuperTextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_login_mode;
      AppCompatTextView tvLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMode == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_title;
      AppCompatTextView tvLoginPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwdTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      AppCompatTextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_login_sms_title;
      AppCompatTextView tvLoginSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginSmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_tips;
      AppCompatTextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tv_no_sms;
      AppCompatTextView tvNoSms = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSms == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_remmber_password;
      AppCompatTextView tvRemmberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRemmberPassword == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException only once all ids are found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, cbLoginAgree,
          cbLoginRemmberPassword, conContainer, ivLoginLogo, stvLoginPhone, stvLoginPwd,
          stvLoginSms, tvForgetPassword, tvLoginButton, tvLoginMode, tvLoginPwdTitle,
          tvLoginRegister, tvLoginSmsTitle, tvLoginTips, tvNoSms, tvProtocol, tvRemmberPassword,
          viewLine);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // such as "package:id/entry", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time when the layout and this class disagree, for example when an id is
    // renamed or removed in one layout variant, instead of failing later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
