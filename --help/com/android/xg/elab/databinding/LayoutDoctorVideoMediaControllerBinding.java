package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for layout_doctor_video_media_controller: a ConstraintLayout root with three image
 * views, a seek bar and two text views. All six are required.
 */
public final class LayoutDoctorVideoMediaControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mediaControllerIvFullscreen;

  @NonNull
  public final AppCompatImageView mediaControllerIvPlay;

  @NonNull
  public final AppCompatImageView mediaControllerIvVolume;

  @NonNull
  public final AppCompatSeekBar mediaControllerTvSeekBar;

  @NonNull
  public final AppCompatTextView mediaControllerTvSeekTime;

  @NonNull
  public final AppCompatTextView mediaControllerTvSeekTotalTime;

  private LayoutDoctorVideoMediaControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mediaControllerIvFullscreen,
      @NonNull AppCompatImageView mediaControllerIvPlay,
      @NonNull AppCompatImageView mediaControllerIvVolume,
      @NonNull AppCompatSeekBar mediaControllerTvSeekBar,
      @NonNull AppCompatTextView mediaControllerTvSeekTime,
      @NonNull AppCompatTextView mediaControllerTvSeekTotalTime) {
    this.rootView = rootView;
    this.mediaControllerIvFullscreen = mediaControllerIvFullscreen;
    this.mediaControllerIvPlay = mediaControllerIvPlay;
    this.mediaControllerIvVolume = mediaControllerIvVolume;
    this.mediaControllerTvSeekBar = mediaControllerTvSeekBar;
    this.mediaControllerTvSeekTime = mediaControllerTvSeekTime;
    this.mediaControllerTvSeekTotalTime = mediaControllerTvSeekTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root cannot be resolved, so the root gets
   * default layout params.
   */
  @NonNull
  public static LayoutDoctorVideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This always inflates with attachToRoot false and adds the view itself. The returned root is
   * therefore the inflated view, never the parent. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static LayoutDoctorVideoMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doctor_video_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorVideoMediaControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Six lookups in field order. The first null breaks out before any binding is built, so the
    // throw below names exactly that view.
    missingId: {
      id = R.id.media_controller_iv_fullscreen;
      AppCompatImageView mediaControllerIvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerIvFullscreen == null) {
        break missingId;
      }

      id = R.id.media_controller_iv_play;
      AppCompatImageView mediaControllerIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerIvPlay == null) {
        break missingId;
      }

      id = R.id.media_controller_iv_volume;
      AppCompatImageView mediaControllerIvVolume = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerIvVolume == null) {
        break missingId;
      }

      id = R.id.media_controller_tv_seek_bar;
      AppCompatSeekBar mediaControllerTvSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerTvSeekBar == null) {
        break missingId;
      }

      id = R.id.media_controller_tv_seek_time;
      AppCompatTextView mediaControllerTvSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerTvSeekTime == null) {
        break missingId;
      }

      id = R.id.media_controller_tv_seek_total_time;
      AppCompatTextView mediaControllerTvSeekTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerTvSeekTotalTime == null) {
        break missingId;
      }

      // The cast runs only after all six children were found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException, not as a missing id.
      return new LayoutDoctorVideoMediaControllerBinding((ConstraintLayout) rootView,
          mediaControllerIvFullscreen, mediaControllerIvPlay, mediaControllerIvVolume,
          mediaControllerTvSeekBar, mediaControllerTvSeekTime, mediaControllerTvSeekTotalTime);
    }
    // This is reached only through a break. For example, a layout lacking the play icon gets a
    // message ending in "<package>:id/media_controller_iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
