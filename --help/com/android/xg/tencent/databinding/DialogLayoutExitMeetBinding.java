package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Binding for dialog_layout_exit_meet: a LinearLayoutCompat root with two required ShapeTextViews,
 * cancel and exit.
 */
public final class DialogLayoutExitMeetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvMeetExit;

  private DialogLayoutExitMeetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvMeetExit) {
    this.rootView = rootView;
    this.stvCancel = stvCancel;
    this.stvMeetExit = stvMeetExit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExitMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExitMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a non-null parent supply layout params without attaching. The attach is done
    // manually on request.
    View root = inflater.inflate(R.layout.dialog_layout_exit_meet, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutExitMeetBinding bind(@NonNull View rootView) {
    int id;
    // stv_cancel is checked before stv_meet_exit. If both are absent, only stv_cancel is reported.
    missingId: {
      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_meet_exit;
      ShapeTextView stvMeetExit = ViewBindings.findChildViewById(rootView, id);
      if (stvMeetExit == null) {
        break missingId;
      }

      // The root cast is done last. A root of another type throws ClassCastException.
      return new DialogLayoutExitMeetBinding((LinearLayoutCompat) rootView, stvCancel, stvMeetExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
