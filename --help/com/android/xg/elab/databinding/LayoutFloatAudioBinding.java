package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds the FrameLayout root of layout_float_audio and its three required children. No field is
 * null once bind returns.
 */
public final class LayoutFloatAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final LinearLayout llAudioParent;

  @NonNull
  public final AppCompatTextView tvStatus;

  private LayoutFloatAudioBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivAudio,
      @NonNull LinearLayout llAudioParent, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.llAudioParent = llAudioParent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is the
    // view bind needs. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_float_audio, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_audio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ll_audio_parent;
      LinearLayout llAudioParent = ViewBindings.findChildViewById(rootView, id);
      if (llAudioParent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new LayoutFloatAudioBinding((FrameLayout) rootView, ivAudio, llAudioParent, tvStatus);
    }
    // id still holds the ID whose lookup failed, shown in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
