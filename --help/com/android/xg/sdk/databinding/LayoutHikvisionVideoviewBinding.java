package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.hbanner.HTextureBanner;
import com.android.xg.sdk.play.HikVision7VideoLoadingStatus;

/**
 * Holds typed references to the views of layout_hikvision_videoview. Only bind creates instances,
 * so every field is non-null once constructed.
 */
public final class LayoutHikvisionVideoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HTextureBanner hikvisionBanner;

  @NonNull
  public final HikVision7VideoLoadingStatus hikvisionLoading;

  @NonNull
  public final FrameLayout hikvisionParentFramelayout;

  @NonNull
  public final TextureView hikvisionTextureview;

  @NonNull
  public final FrameLayout icNoVideo;

  @NonNull
  public final RelativeLayout rlTextureContainer;

  private LayoutHikvisionVideoviewBinding(@NonNull FrameLayout rootView,
      @NonNull HTextureBanner hikvisionBanner,
      @NonNull HikVision7VideoLoadingStatus hikvisionLoading,
      @NonNull FrameLayout hikvisionParentFramelayout, @NonNull TextureView hikvisionTextureview,
      @NonNull FrameLayout icNoVideo, @NonNull RelativeLayout rlTextureContainer) {
    this.rootView = rootView;
    this.hikvisionBanner = hikvisionBanner;
    this.hikvisionLoading = hikvisionLoading;
    this.hikvisionParentFramelayout = hikvisionParentFramelayout;
    this.hikvisionTextureview = hikvisionTextureview;
    this.icNoVideo = icNoVideo;
    this.rlTextureContainer = rlTextureContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHikvisionVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHikvisionVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view below, so the parent still supplies layout params.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_hikvision_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHikvisionVideoviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hikvision_banner;
      HTextureBanner hikvisionBanner = ViewBindings.findChildViewById(rootView, id);
      if (hikvisionBanner == null) {
        break missingId;
      }

      id = R.id.hikvision_loading;
      HikVision7VideoLoadingStatus hikvisionLoading = ViewBindings.findChildViewById(rootView, id);
      if (hikvisionLoading == null) {
        break missingId;
      }

      // This field is the root view itself, so it is cast rather than looked up. A root that is
      // not a FrameLayout throws ClassCastException here, not the missing-view error.
      FrameLayout hikvisionParentFramelayout = (FrameLayout) rootView;

      id = R.id.hikvision_textureview;
      TextureView hikvisionTextureview = ViewBindings.findChildViewById(rootView, id);
      if (hikvisionTextureview == null) {
        break missingId;
      }

      id = R.id.ic_no_video;
      FrameLayout icNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (icNoVideo == null) {
        break missingId;
      }

      id = R.id.rl_texture_container;
      RelativeLayout rlTextureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTextureContainer == null) {
        break missingId;
      }

      return new LayoutHikvisionVideoviewBinding((FrameLayout) rootView, hikvisionBanner,
          hikvisionLoading, hikvisionParentFramelayout, hikvisionTextureview, icNoVideo,
          rlTextureContainer);
    }
    // id still holds the lookup that failed, so the message names only the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
