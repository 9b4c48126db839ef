/*
 * Binds the views of the flow_camera_view3 layout. It uses the same six child ids and types as the
 * other camera bindings. Either inflate overload inflates the layout and passes the root to bind,
 * which finds each child or throws. The returned object exposes the children as public final
 * fields and the root through getRoot.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.telnono.arch.R;
import com.telnono.camera.CaptureLayout;

public final class FlowCameraView3Binding implements ViewBinding {
  /**
   * Private root; bind requires it to be a FrameLayout, and a layout with any other root fails at
   * the cast with ClassCastException.
   */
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

  @NonNull
  public final PreviewView videoPreview;

  /**
   * Reachable only through bind, after all six lookups have succeeded. Each field is set once
   * here.
   */
  private FlowCameraView3Binding(@NonNull FrameLayout rootView,
      @NonNull CaptureLayout captureLayout, @NonNull ImageView imageFlash,
      @NonNull PhotoView imagePhoto, @NonNull ImageView imageSwitch,
      @NonNull TextureView mVideo, @NonNull PreviewView videoPreview) {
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
  public static FlowCameraView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone view: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowCameraView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A non-null parent only lends its layout params,
    // then addView attaches the root if asked. With attachToParent true and parent null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.flow_camera_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowCameraView3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path. The lookups run in
    // field order, and id always holds the id of the lookup that failed.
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
      PreviewView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      return new FlowCameraView3Binding((FrameLayout) rootView, captureLayout, imageFlash,
          imagePhoto, imageSwitch, mVideo, videoPreview);
    }
    // Builds a message from the failing view's resource name rather than its integer id. The
    // exception is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
