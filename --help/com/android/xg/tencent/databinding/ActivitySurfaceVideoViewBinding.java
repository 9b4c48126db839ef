package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binding for activity_surface_video_view: a RelativeLayout root with a platform VideoView and a
 * RelativeLayout back control.
 */
public final class ActivitySurfaceVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView videoPlayView;

  @NonNull
  public final RelativeLayout videoViewBack;

  private ActivitySurfaceVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView videoPlayView, @NonNull RelativeLayout videoViewBack) {
    this.rootView = rootView;
    this.videoPlayView = videoPlayView;
    this.videoViewBack = videoViewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurfaceVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurfaceVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still takes layout params from a non-null parent. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_surface_video_view, parent, false);
    // A null parent combined with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurfaceVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the value just tried, so the error names exactly that view.
    missingId: {
      id = R.id.video_play_view;
      VideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_view_back;
      RelativeLayout videoViewBack = ViewBindings.findChildViewById(rootView, id);
      if (videoViewBack == null) {
        break missingId;
      }

      // Reached only when both children exist. A non-RelativeLayout root throws
      // ClassCastException.
      return new ActivitySurfaceVideoViewBinding((RelativeLayout) rootView, videoPlayView,
          videoViewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
