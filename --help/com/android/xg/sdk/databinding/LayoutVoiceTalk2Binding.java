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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Binds the voice-talk layout variant that adds a LinearLayoutCompat section and a plain view_must
 * view.
 */
public final class LayoutVoiceTalk2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Chronometer chronometerTimer;

  @NonNull
  public final AppCompatImageView ivVoiceTalk;

  @NonNull
  public final RelativeLayout rlVoiceParent;

  @NonNull
  public final LinearLayoutCompat rlVoiceParent2;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View viewMust;

  private LayoutVoiceTalk2Binding(@NonNull RelativeLayout rootView,
      @NonNull Chronometer chronometerTimer, @NonNull AppCompatImageView ivVoiceTalk,
      @NonNull RelativeLayout rlVoiceParent, @NonNull LinearLayoutCompat rlVoiceParent2,
      @NonNull AppCompatTextView tvStatus, @NonNull View viewMust) {
    this.rootView = rootView;
    this.chronometerTimer = chronometerTimer;
    this.ivVoiceTalk = ivVoiceTalk;
    this.rlVoiceParent = rlVoiceParent;
    this.rlVoiceParent2 = rlVoiceParent2;
    this.tvStatus = tvStatus;
    this.viewMust = viewMust;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceTalk2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceTalk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, never in the inflater, so the returned view is always the
    // layout root.
    View root = inflater.inflate(R.layout.layout_voice_talk2, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceTalk2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Chronometer, icon, second container, status and view_must are each required. The first one
    // not found is the one reported.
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

      // rlVoiceParent is the root itself, cast rather than looked up. It never sets id, and a
      // wrong root type throws ClassCastException.
      RelativeLayout rlVoiceParent = (RelativeLayout) rootView;

      id = R.id.rl_voice_parent2;
      LinearLayoutCompat rlVoiceParent2 = ViewBindings.findChildViewById(rootView, id);
      if (rlVoiceParent2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_must;
      View viewMust = ViewBindings.findChildViewById(rootView, id);
      if (viewMust == null) {
        break missingId;
      }

      return new LayoutVoiceTalk2Binding((RelativeLayout) rootView, chronometerTimer, ivVoiceTalk,
          rlVoiceParent, rlVoiceParent2, tvStatus, viewMust);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
