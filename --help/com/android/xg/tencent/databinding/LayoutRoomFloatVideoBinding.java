package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.telnono.androidx.widget.CircleImageView;

/**
 * Binding for layout_room_float_video. parentFloat and rootView are the same FrameLayout, and only
 * civFloatAvatar is a looked-up child.
 */
public final class LayoutRoomFloatVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civFloatAvatar;

  @NonNull
  public final FrameLayout parentFloat;

  private LayoutRoomFloatVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civFloatAvatar, @NonNull FrameLayout parentFloat) {
    this.rootView = rootView;
    this.civFloatAvatar = civFloatAvatar;
    this.parentFloat = parentFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_room_float_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomFloatVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.civ_float_avatar;
      CircleImageView civFloatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civFloatAvatar == null) {
        break missingId;
      }

      // The cast comes after the lookup. A missing avatar is therefore reported before a wrong
      // root type could fail with ClassCastException.
      FrameLayout parentFloat = (FrameLayout) rootView;

      return new LayoutRoomFloatVideoBinding((FrameLayout) rootView, civFloatAvatar, parentFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
