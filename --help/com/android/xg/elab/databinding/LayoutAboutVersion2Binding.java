package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds R.layout.layout_about_version2. It uses the same ids as LayoutAboutVersion3Binding, but
 * idForIconDownloadUrl and stvElabIdea have different widget types here, so neither binding can
 * bind the other's layout.
 */
public final class LayoutAboutVersion2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView idForIconDownloadUrl;

  @NonNull
  public final AppCompatImageView ivLogoAbout;

  @NonNull
  public final SuperTextView stvBusinessPhone;

  @NonNull
  public final SuperTextView stvBusinessUrl;

  @NonNull
  public final AppCompatTextView stvElabIdea;

  private LayoutAboutVersion2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView idForIconDownloadUrl, @NonNull AppCompatImageView ivLogoAbout,
      @NonNull SuperTextView stvBusinessPhone, @NonNull SuperTextView stvBusinessUrl,
      @NonNull AppCompatTextView stvElabIdea) {
    this.rootView = rootView;
    this.idForIconDownloadUrl = idForIconDownloadUrl;
    this.ivLogoAbout = ivLogoAbout;
    this.stvBusinessPhone = stvBusinessPhone;
    this.stvBusinessUrl = stvBusinessUrl;
    this.stvElabIdea = stvElabIdea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutVersion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_about_version2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutVersion2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups run in field order. The first null leaves its id in id for the error
    // message.
    missingId: {
      id = R.id.id_for_icon_download_url;
      // In this layout the view must be an AppCompatImageView. A RoundedImageView, as in version
      // 3, fails this cast unless it is a subclass.
      AppCompatImageView idForIconDownloadUrl = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.stv_elab_idea;
      // In this layout stvElabIdea is an AppCompatTextView, not a SuperTextView.
      AppCompatTextView stvElabIdea = ViewBindings.findChildViewById(rootView, id);
      if (stvElabIdea == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutAboutVersion2Binding((LinearLayout) rootView, idForIconDownloadUrl,
          ivLogoAbout, stvBusinessPhone, stvBusinessUrl, stvElabIdea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
