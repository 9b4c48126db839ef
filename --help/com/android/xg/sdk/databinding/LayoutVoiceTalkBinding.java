package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Binds the basic voice-talk layout: timer, icon and status text under a RelativeLayout root.
 */
public final class LayoutVoiceTalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometerTimer;

  @NonNull
  public final AppCompatImageView ivVoiceTalk;

  @NonNull
  public final RelativeLayout rlVoiceParent;

  @NonNull
  public final AppCompatTextView tvStatus;

  private LayoutVoiceTalkBinding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometerTimer, @NonNull AppCompatImageView ivVoiceTalk,
      @NonNull RelativeLayout rlVoiceParent, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.chronometerTimer = chronometerTimer;
    this.ivVoiceTalk = ivVoiceTalk;
    this.rlVoiceParent = rlVoiceParent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.layout_voice_talk, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceTalkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.chronometer_timer;
      Chronometer chronometerTimer = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTimer == null) {
        break missingId;
      }

      id = R.id.iv_voice_talk;
      AppCompatImageView ivVoiceTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTalk == null) {
        break missingId;
      }

      // This is the same object as the root, so there is no lookup. A root of another type fails
      // with ClassCastException, not the missing-view error.
      RelativeLayout rlVoiceParent = (RelativeLayout) rootView;

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutVoiceTalkBinding((RelativeLayout) rootView, chronometerTimer, ivVoiceTalk,
          rlVoiceParent, tvStatus);
    }
    // id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
