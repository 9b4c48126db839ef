package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.widget.LoadingImageView;

/**
 * Holds a TextureView and a LoadingImageView under a RelativeLayout root.
 */
public final class LayoutEbsHikvisionVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextureView hikvisionTextureview;

  @NonNull
  public final LoadingImageView loading;

  private LayoutEbsHikvisionVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureView hikvisionTextureview, @NonNull LoadingImageView loading) {
    this.rootView = rootView;
    this.hikvisionTextureview = hikvisionTextureview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbsHikvisionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbsHikvisionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below. This keeps the parent's layout
    // params while still returning the root.
    View root = inflater.inflate(R.layout.layout_ebs_hikvision_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbsHikvisionVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // If the texture view is missing, the loading view is never looked up. The error then names
      // only the texture view's ID.
      id = R.id.hikvision_textureview;
      TextureView hikvisionTextureview = ViewBindings.findChildViewById(rootView, id);
      if (hikvisionTextureview == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutEbsHikvisionVideoBinding((RelativeLayout) rootView, hikvisionTextureview,
          loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
