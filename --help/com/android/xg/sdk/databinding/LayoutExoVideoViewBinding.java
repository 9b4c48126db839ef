package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Binding for layout_exo_video_view: a PlayerView with a DefaultTimeBar and three image toggles.
 * The root must be a RelativeLayout and every child is required.
 */
public final class LayoutExoVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCycleOnOrOff;

  @NonNull
  public final AppCompatImageView ivMuteOnOrOff;

  @NonNull
  public final AppCompatImageView ivPlayOrPause;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final DefaultTimeBar seekBar;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private LayoutExoVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCycleOnOrOff, @NonNull AppCompatImageView ivMuteOnOrOff,
      @NonNull AppCompatImageView ivPlayOrPause, @NonNull ConstraintLayout ll,
      @NonNull RelativeLayout parent, @NonNull PlayerView playerView,
      @NonNull DefaultTimeBar seekBar) {
    this.rootView = rootView;
    this.ivCycleOnOrOff = ivCycleOnOrOff;
    this.ivMuteOnOrOff = ivMuteOnOrOff;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ll = ll;
    this.parent = parent;
    this.playerView = playerView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. It is attached
    // manually only when requested.
    View root = inflater.inflate(R.layout.layout_exo_video_view, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoVideoViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_cycle_on_or_off;
      AppCompatImageView ivCycleOnOrOff = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleOnOrOff == null) {
        break missingId;
      }

      id = R.id.iv_mute_on_or_off;
      AppCompatImageView ivMuteOnOrOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteOnOrOff == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      AppCompatImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // parent is the root itself, so it is identical to getRoot(). The cast comes before the
      // player_view and seek_bar lookups, so a root of another type throws ClassCastException even
      // if those views are also missing.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DefaultTimeBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new LayoutExoVideoViewBinding((RelativeLayout) rootView, ivCycleOnOrOff,
          ivMuteOnOrOff, ivPlayOrPause, ll, parent, playerView, seekBar);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
