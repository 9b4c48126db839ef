package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.arch.webview.VideoEnabledWebView;

/**
 * Views of dialog_layout_protocol: a title, a VideoEnabledWebView, a load-error text with reload,
 * and agree and not-agree buttons inside llButton. All seven fields are final and non-null.
 */
public final class DialogLayoutProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnAgree;

  @NonNull
  public final AppCompatTextView btnNotAgree;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final AppCompatTextView tvLoadError;

  @NonNull
  public final AppCompatTextView tvReload;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final VideoEnabledWebView webProtocol;

  private DialogLayoutProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnAgree, @NonNull AppCompatTextView btnNotAgree,
      @NonNull LinearLayout llButton, @NonNull AppCompatTextView tvLoadError,
      @NonNull AppCompatTextView tvReload, @NonNull AppCompatTextView tvTitle,
      @NonNull VideoEnabledWebView webProtocol) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.llButton = llButton;
    this.tvLoadError = tvLoadError;
    this.tvReload = tvReload;
    this.tvTitle = tvTitle;
    this.webProtocol = webProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is this layout's RelativeLayout and parent supplies
    // layout params only. addView below does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_layout_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutProtocolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are seven lookups and each is required. id keeps the ID of the last attempt, so the
    // exception names the first one missing.
    missingId: {
      id = R.id.btn_agree;
      AppCompatTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_not_agree;
      AppCompatTextView btnNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAgree == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_load_error;
      AppCompatTextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadError == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      AppCompatTextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // webProtocol is found by ID like any other view. Its type must match the layout, or the
      // assignment fails with ClassCastException.
      id = R.id.web_protocol;
      VideoEnabledWebView webProtocol = ViewBindings.findChildViewById(rootView, id);
      if (webProtocol == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new DialogLayoutProtocolBinding((RelativeLayout) rootView, btnAgree, btnNotAgree,
          llButton, tvLoadError, tvReload, tvTitle, webProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
