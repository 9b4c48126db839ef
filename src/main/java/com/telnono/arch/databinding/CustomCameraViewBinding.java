/*
 * View binding for the custom_camera_view layout, which combines a CameraView preview, a
 * TextureView, a PhotoView, and capture, flash and switch controls under one FrameLayout root.
 * inflate builds the tree and passes its root to bind. bind finds the six children by id in a
 * fixed order and constructs the binding only if every one is present. The first missing child
 * ends the search with an exception naming its resource.
 */
package com.telnono.arch.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;
import com.telnono.arch.R;
import com.telnono.camera.CaptureLayout;

public final class CustomCameraViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CaptureLayout captureLayout;

  @NonNull
  public final ImageView imageFlash;

  @NonNull
  public final PhotoView imagePhoto;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final TextureView mVideo;

  /**
   * videoPreview holds the CameraView widget; the plain TextureView is mVideo.
   */
  @NonNull
  public final CameraView videoPreview;

  private CustomCameraViewBinding(@NonNull FrameLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull ImageView imageFlash,
      @NonNull PhotoView imagePhoto, @NonNull ImageView imageSwitch, @NonNull TextureView mVideo,
      @NonNull CameraView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.imageFlash = imageFlash;
    this.imagePhoto = imagePhoto;
    this.imageSwitch = imageSwitch;
    this.mVideo = mVideo;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout params from the XML, so whoever adds
    // the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_camera_view, parent, false);
    // Attaching is done here rather than by the inflater, so the returned binding wraps the
    // inflated root. parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.capture_layout;
      CaptureLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.image_flash;
      ImageView imageFlash = ViewBindings.findChildViewById(rootView, id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_photo;
      PhotoView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.mVideo;
      TextureView mVideo = ViewBindings.findChildViewById(rootView, id);
      if (mVideo == null) {
        break missingId;
      }

      id = R.id.video_preview;
      CameraView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root cast requires a FrameLayout
      // root.
      return new CustomCameraViewBinding((FrameLayout) rootView, captureLayout, imageFlash,
          imagePhoto, imageSwitch, mVideo, videoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
