package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Binds the volume dialog layout: a background container and the volume image inside a
 * LinearLayout root.
 */
public final class SoundVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout soundVolumeBk;

  @NonNull
  public final AppCompatImageView soundVolumeImg;

  private SoundVolumeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout soundVolumeBk, @NonNull AppCompatImageView soundVolumeImg) {
    this.rootView = rootView;
    this.soundVolumeBk = soundVolumeBk;
    this.soundVolumeImg = soundVolumeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching, if requested, follows so that bind receives this
    // root.
    View root = inflater.inflate(R.layout.sound_volume_dialog, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundVolumeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The background is checked before the image, so if both are absent the error names
    // sound_volume_bk.
    missingId: {
      id = R.id.sound_volume_bk;
      RelativeLayout soundVolumeBk = ViewBindings.findChildViewById(rootView, id);
      if (soundVolumeBk == null) {
        break missingId;
      }

      id = R.id.sound_volume_img;
      AppCompatImageView soundVolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (soundVolumeImg == null) {
        break missingId;
      }

      return new SoundVolumeDialogBinding((LinearLayout) rootView, soundVolumeBk, soundVolumeImg);
    }
    // id holds the failed lookup, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
