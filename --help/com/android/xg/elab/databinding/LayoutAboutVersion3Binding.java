package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.RoundedImageView;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds R.layout.layout_about_version3, which has eight required children. The ids match
 * LayoutAboutVersion2Binding, but the widget types differ for idForIconDownloadUrl and
 * stvElabIdea.
 */
public final class LayoutAboutVersion3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView idForIconDownloadUrl;

  @NonNull
  public final AppCompatImageView ivLogoAbout;

  @NonNull
  public final SuperTextView stvBusinessPhone;

  @NonNull
  public final SuperTextView stvBusinessUrl;

  @NonNull
  public final SuperTextView stvElabCompany;

  @NonNull
  public final SuperTextView stvElabIdea;

  @NonNull
  public final SuperTextView stvElabPhone;

  @NonNull
  public final SuperTextView stvElabUrl;

  /**
   * Arguments follow field order. Only bind calls this, after every view has been found.
   */
  private LayoutAboutVersion3Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView idForIconDownloadUrl, @NonNull AppCompatImageView ivLogoAbout,
      @NonNull SuperTextView stvBusinessPhone, @NonNull SuperTextView stvBusinessUrl,
      @NonNull SuperTextView stvElabCompany, @NonNull SuperTextView stvElabIdea,
      @NonNull SuperTextView stvElabPhone, @NonNull SuperTextView stvElabUrl) {
    this.rootView = rootView;
    this.idForIconDownloadUrl = idForIconDownloadUrl;
    this.ivLogoAbout = ivLogoAbout;
    this.stvBusinessPhone = stvBusinessPhone;
    this.stvBusinessUrl = stvBusinessUrl;
    this.stvElabCompany = stvElabCompany;
    this.stvElabIdea = stvElabIdea;
    this.stvElabPhone = stvElabPhone;
    this.stvElabUrl = stvElabUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutVersion3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutVersion3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.layout_about_version3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutVersion3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow field order. On the first null, id still holds that view's id, so the
    // exception names the earliest missing view.
    missingId: {
      id = R.id.id_for_icon_download_url;
      // Here the view must be a RoundedImageView. A plain image view under this id throws
      // ClassCastException, not the missing-view error.
      RoundedImageView idForIconDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (idForIconDownloadUrl == null) {
        break missingId;
      }

      id = R.id.iv_logo_about;
      AppCompatImageView ivLogoAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAbout == null) {
        break missingId;
      }

      id = R.id.stv_business_phone;
      SuperTextView stvBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (stvBusinessPhone == null) {
        break missingId;
      }

      id = R.id.stv_business_url;
      SuperTextView stvBusinessUrl = ViewBindings.findChildViewById(rootView, id);
      if (stvBusinessUrl == null) {
        break missingId;
      }

      id = R.id.stv_elab_company;
      SuperTextView stvElabCompany = ViewBindings.findChildViewById(rootView, id);
      if (stvElabCompany == null) {
        break missingId;
      }

      id = R.id.stv_elab_idea;
      // In this layout stvElabIdea is a SuperTextView, unlike the AppCompatTextView in version 2.
      SuperTextView stvElabIdea = ViewBindings.findChildViewById(rootView, id);
      if (stvElabIdea == null) {
        break missingId;
      }

      id = R.id.stv_elab_phone;
      SuperTextView stvElabPhone = ViewBindings.findChildViewById(rootView, id);
      if (stvElabPhone == null) {
        break missingId;
      }

      id = R.id.stv_elab_url;
      SuperTextView stvElabUrl = ViewBindings.findChildViewById(rootView, id);
      if (stvElabUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutAboutVersion3Binding((LinearLayout) rootView, idForIconDownloadUrl,
          ivLogoAbout, stvBusinessPhone, stvBusinessUrl, stvElabCompany, stvElabIdea, stvElabPhone,
          stvElabUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
