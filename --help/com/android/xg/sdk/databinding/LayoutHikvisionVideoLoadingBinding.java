package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.widget.LoadingImageView;
import com.android.xg.sdk.widget.TextStatusView;
import com.telnono.androidx.widget.SmoothCheckBox;

/**
 * Binding for layout_hikvision_video_loading. Its root must be a FrameLayout, and the check box,
 * the icons, the loading image and the three text views are all required.
 */
public final class LayoutHikvisionVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmoothCheckBox cb;

  @NonNull
  public final FrameLayout flParentLoading;

  @NonNull
  public final AppCompatImageView ivDeviceMark;

  @NonNull
  public final AppCompatImageView ivHikvisionIcon;

  @NonNull
  public final LoadingImageView livHikvisionLoading;

  @NonNull
  public final TextStatusView tvHikvisionLoadInfo;

  @NonNull
  public final AppCompatTextView tvHikvisionSpeed;

  @NonNull
  public final AppCompatTextView tvHikvisionType;

  /**
   * Private. bind creates the binding only after every lookup has succeeded.
   */
  private LayoutHikvisionVideoLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull SmoothCheckBox cb, @NonNull FrameLayout flParentLoading,
      @NonNull AppCompatImageView ivDeviceMark, @NonNull AppCompatImageView ivHikvisionIcon,
      @NonNull LoadingImageView livHikvisionLoading, @NonNull TextStatusView tvHikvisionLoadInfo,
      @NonNull AppCompatTextView tvHikvisionSpeed, @NonNull AppCompatTextView tvHikvisionType) {
    this.rootView = rootView;
    this.cb = cb;
    this.flParentLoading = flParentLoading;
    this.ivDeviceMark = ivDeviceMark;
    this.ivHikvisionIcon = ivHikvisionIcon;
    this.livHikvisionLoading = livHikvisionLoading;
    this.tvHikvisionLoadInfo = tvHikvisionLoadInfo;
    this.tvHikvisionSpeed = tvHikvisionSpeed;
    this.tvHikvisionType = tvHikvisionType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHikvisionVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHikvisionVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. Attaching to parent
    // happens separately.
    View root = inflater.inflate(R.layout.layout_hikvision_video_loading, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHikvisionVideoLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb;
      SmoothCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // flParentLoading is the root itself, so it is always the same object getRoot() returns.
      // This cast runs right after the cb lookup, so a non-FrameLayout root throws
      // ClassCastException before any of the later missing views can be reported.
      FrameLayout flParentLoading = (FrameLayout) rootView;

      id = R.id.iv_device_mark;
      AppCompatImageView ivDeviceMark = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceMark == null) {
        break missingId;
      }

      id = R.id.iv_hikvision_icon;
      AppCompatImageView ivHikvisionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHikvisionIcon == null) {
        break missingId;
      }

      id = R.id.liv_hikvision_loading;
      LoadingImageView livHikvisionLoading = ViewBindings.findChildViewById(rootView, id);
      if (livHikvisionLoading == null) {
        break missingId;
      }

      id = R.id.tv_hikvision_load_info;
      TextStatusView tvHikvisionLoadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHikvisionLoadInfo == null) {
        break missingId;
      }

      id = R.id.tv_hikvision_speed;
      AppCompatTextView tvHikvisionSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvHikvisionSpeed == null) {
        break missingId;
      }

      id = R.id.tv_hikvision_type;
      AppCompatTextView tvHikvisionType = ViewBindings.findChildViewById(rootView, id);
      if (tvHikvisionType == null) {
        break missingId;
      }

      return new LayoutHikvisionVideoLoadingBinding((FrameLayout) rootView, cb, flParentLoading,
          ivDeviceMark, ivHikvisionIcon, livHikvisionLoading, tvHikvisionLoadInfo, tvHikvisionSpeed,
          tvHikvisionType);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
