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
 * Binding for fragment_protocol: a RelativeLayout root with the title, web view, load-error and
 * reload texts, ll_button, and the agree and not-agree buttons.
 */
public final class FragmentProtocolBinding implements ViewBinding {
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

  /**
   * Only bind calls this, once all seven children are found, so every field is non-null.
   */
  private FragmentProtocolBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. Attaching below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtocolBinding bind(@NonNull View rootView) {
    // Views are checked in field order, and the first absent one stops the chain and is the one
    // reported. Reordering the checks changes which id a broken layout reports.
    int id;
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

      id = R.id.web_protocol;
      // The web view is required like the text views. A layout without it makes bind throw, not
      // return a partial binding.
      VideoEnabledWebView webProtocol = ViewBindings.findChildViewById(rootView, id);
      if (webProtocol == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new FragmentProtocolBinding((RelativeLayout) rootView, btnAgree, btnNotAgree, llButton,
          tvLoadError, tvReload, tvTitle, webProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
