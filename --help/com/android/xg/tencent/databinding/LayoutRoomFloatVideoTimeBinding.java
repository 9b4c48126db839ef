package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binding for layout_room_float_video_time. parentFloat and rootView are the same FrameLayout, and
 * civFloatMeetTime is the only looked-up child.
 */
public final class LayoutRoomFloatVideoTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView civFloatMeetTime;

  @NonNull
  public final FrameLayout parentFloat;

  private LayoutRoomFloatVideoTimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView civFloatMeetTime, @NonNull FrameLayout parentFloat) {
    this.rootView = rootView;
    this.civFloatMeetTime = civFloatMeetTime;
    this.parentFloat = parentFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomFloatVideoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomFloatVideoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_room_float_video_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomFloatVideoTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Only one lookup can fail here, so a break always leaves id at civ_float_meet_time.
    missingId: {
      id = R.id.civ_float_meet_time;
      AppCompatTextView civFloatMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (civFloatMeetTime == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the lookup has
      // succeeded.
      FrameLayout parentFloat = (FrameLayout) rootView;

      return new LayoutRoomFloatVideoTimeBinding((FrameLayout) rootView, civFloatMeetTime,
          parentFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
