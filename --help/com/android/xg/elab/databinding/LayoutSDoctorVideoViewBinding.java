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
 * The type Layout s doctor video view binding.
 */
public final class LayoutSDoctorVideoViewBinding implements ViewBinding {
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

  private LayoutSDoctorVideoViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSDoctorVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSDoctorVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching separately lets bind search the inflated root rather
    // than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_s_doctor_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSDoctorVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching; breaking out of this block leaves id
    // naming the first view not found, in this order, which the message below reports.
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
      // A view found under one of these IDs but of another type throws ClassCastException at its
      // assignment, not the missing-view exception.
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
      LoadingImageView ivPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayLoading == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a ConstraintLayout or this cast
      // throws.
      return new LayoutSDoctorVideoViewBinding((ConstraintLayout) rootView, doctorVideoView,
          hudView, ivCover, ivPlayCenter, ivPlayLoading);
    }
    // Turns the numeric ID into its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
