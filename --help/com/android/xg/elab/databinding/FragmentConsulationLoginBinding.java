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
import com.telnono.androidx.widget.SuperAppCompatEditText;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Holds the five views of fragment_consulation_login; all of them must be present for bind to
 * succeed.
 */
@SuppressWarnings("ALL")
public final class FragmentConsulationLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLoginLogo;

  @NonNull
  public final SuperAppCompatEditText stvLoginPhone;

  @NonNull
  public final SuperAppCompatEditText stvLoginPwd;

  @NonNull
  public final SuperTextView tvLoginButton;

  @NonNull
  public final AppCompatTextView tvLoginPwdTitle;

  private FragmentConsulationLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLoginLogo, @NonNull SuperAppCompatEditText stvLoginPhone,
      @NonNull SuperAppCompatEditText stvLoginPwd, @NonNull SuperTextView tvLoginButton,
      @NonNull AppCompatTextView tvLoginPwdTitle) {
    this.rootView = rootView;
    this.ivLoginLogo = ivLoginLogo;
    this.stvLoginPhone = stvLoginPhone;
    this.stvLoginPwd = stvLoginPwd;
    this.tvLoginButton = tvLoginButton;
    this.tvLoginPwdTitle = tvLoginPwdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsulationLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsulationLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params at inflation; the root is added to it below when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_consulation_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsulationLoginBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, iv_login_logo first and tv_login_pwd_title last; the first
    // one absent is named in the exception.
    missingId: {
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

      id = R.id.tv_login_button;
      SuperTextView tvLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_login_pwd_title;
      AppCompatTextView tvLoginPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPwdTitle == null) {
        break missingId;
      }

      // All five views exist at this point; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentConsulationLoginBinding((ConstraintLayout) rootView, ivLoginLogo,
          stvLoginPhone, stvLoginPwd, tvLoginButton, tvLoginPwdTitle);
    }
    // getResourceName turns the int id into its package-qualified name, so the message identifies
    // the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
