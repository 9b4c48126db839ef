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
import com.android.xg.tencent.widget.CardVideoView;

/**
 * Typed handles to the views of layout_call_float_video_time. The two CardVideoView fields share a
 * type, so swapped ids in the layout would swap them silently.
 */
public final class LayoutCallFloatVideoTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView civFloatMeetTime;

  @NonNull
  public final FrameLayout parentFloat;

  @NonNull
  public final CardVideoView trtcTcCloudViewOther;

  @NonNull
  public final CardVideoView trtcTcCloudViewSelf;

  private LayoutCallFloatVideoTimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView civFloatMeetTime, @NonNull FrameLayout parentFloat,
      @NonNull CardVideoView trtcTcCloudViewOther, @NonNull CardVideoView trtcTcCloudViewSelf) {
    this.rootView = rootView;
    this.civFloatMeetTime = civFloatMeetTime;
    this.parentFloat = parentFloat;
    this.trtcTcCloudViewOther = trtcTcCloudViewOther;
    this.trtcTcCloudViewSelf = trtcTcCloudViewSelf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallFloatVideoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallFloatVideoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here because inflate with attach set to true would return the
    // parent. The parent here only supplies layout params.
    View root = inflater.inflate(R.layout.layout_call_float_video_time, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallFloatVideoTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are checked in a fixed order, so the error names only the first missing id.
    missingId: {
      id = R.id.civ_float_meet_time;
      AppCompatTextView civFloatMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (civFloatMeetTime == null) {
        break missingId;
      }

      id = R.id.parent_float;
      // parentFloat is found by a child lookup, so it is a separate FrameLayout from the root
      // returned by getRoot.
      FrameLayout parentFloat = ViewBindings.findChildViewById(rootView, id);
      if (parentFloat == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view_other;
      CardVideoView trtcTcCloudViewOther = ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudViewOther == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view_self;
      CardVideoView trtcTcCloudViewSelf = ViewBindings.findChildViewById(rootView, id);
      if (trtcTcCloudViewSelf == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException.
      return new LayoutCallFloatVideoTimeBinding((FrameLayout) rootView, civFloatMeetTime,
          parentFloat, trtcTcCloudViewOther, trtcTcCloudViewSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
