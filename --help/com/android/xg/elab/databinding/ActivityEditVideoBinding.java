package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.video.VideoEditView;

/**
 * Binds the activity_edit_video layout: a root LinearLayoutCompat holding a VideoEditView and a
 * platform VideoView. Both are required.
 */
public final class ActivityEditVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VideoEditView videoEditView;

  @NonNull
  public final VideoView videoView;

  private ActivityEditVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VideoEditView videoEditView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoEditView = videoEditView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating rather than by the inflater. A null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // video_edit_view is checked before video_view, so it is the one reported when both are
      // missing.
      id = R.id.video_edit_view;
      VideoEditView videoEditView = ViewBindings.findChildViewById(rootView, id);
      if (videoEditView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityEditVideoBinding((LinearLayoutCompat) rootView, videoEditView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
