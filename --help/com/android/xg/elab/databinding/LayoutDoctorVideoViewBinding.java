package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.videoview.LoadingImageView;

/**
 * Binding for layout_doctor_video_view. All five children are required, including the
 * LoadingImageView.
 */
public final class LayoutDoctorVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView doctorVideoView;

  @NonNull
  public final TableLayout hudView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlayCenter;

  @NonNull
  public final LoadingImageView ivPlayLoading;

  private LayoutDoctorVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView doctorVideoView, @NonNull TableLayout hudView,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivPlayCenter,
      @NonNull LoadingImageView ivPlayLoading) {
    this.rootView = rootView;
    this.doctorVideoView = doctorVideoView;
    this.hudView = hudView;
    this.ivCover = ivCover;
    this.ivPlayCenter = ivPlayCenter;
    this.ivPlayLoading = ivPlayLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoctorVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static LayoutDoctorVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doctor_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoctorVideoViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order only affects the error. When several views are missing, the earliest in this
    // sequence is the one reported.
    missingId: {
      id = R.id.doctor_video_view;
      PlayerView doctorVideoView = ViewBindings.findChildViewById(rootView, id);
      if (doctorVideoView == null) {
        break missingId;
      }

      id = R.id.hud_view;
      TableLayout hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_center;
      AppCompatImageView ivPlayCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCenter == null) {
        break missingId;
      }

      id = R.id.iv_play_loading;
      // The generic lookup result is cast on assignment. A view with id iv_play_loading that is
      // not a LoadingImageView throws ClassCastException here instead of reaching the missing-id
      // path.
      LoadingImageView ivPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups succeeded.
      return new LayoutDoctorVideoViewBinding((ConstraintLayout) rootView, doctorVideoView,
          hudView, ivCover, ivPlayCenter, ivPlayLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
