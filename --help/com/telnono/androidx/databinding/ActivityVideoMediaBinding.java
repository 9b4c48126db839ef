package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;
import com.telnono.androidx.widget.ENPlayView;

/**
 * Binds the ten required views of activity_video_media. A binding is never built with any of them
 * absent.
 */
public final class ActivityVideoMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView current;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final PlayerView videoView;

  private ActivityVideoMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView current, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout layoutBottom,
      @NonNull SeekBar progress, @NonNull RelativeLayout rlTopBar, @NonNull ENPlayView start,
      @NonNull TextView total, @NonNull TextView tvConfirm, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.current = current;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.rlTopBar = rlTopBar;
    this.start = start;
    this.total = total;
    this.tvConfirm = tvConfirm;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params for the root; adding
    // happens below, and only on request. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMediaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, and the first miss breaks out with id still set to it. Later
    // views are not checked, so fixing one missing id may surface the next one.
    missingId: {
      id = R.id.current;
      AppCompatTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityVideoMediaBinding((RelativeLayout) rootView, current, ivBack, ivInfo,
          layoutBottom, progress, rlTopBar, start, total, tvConfirm, videoView);
    }
    // Turns the numeric id into its package:type/entry resource name so the error says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
