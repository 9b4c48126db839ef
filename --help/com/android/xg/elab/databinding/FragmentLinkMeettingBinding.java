package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for fragment_link_meetting. All five views are required, and ll is typed as a
 * ConstraintLayout to match this layout.
 */
public final class FragmentLinkMeettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayoutCompat llMeetingJoin;

  @NonNull
  public final LinearLayoutCompat llMeetingQuickJoin;

  @NonNull
  public final LinearLayoutCompat llMeetingSeniorMeeting;

  @NonNull
  public final LinearLayoutCompat llMeetingShareScreen;

  private FragmentLinkMeettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ll, @NonNull LinearLayoutCompat llMeetingJoin,
      @NonNull LinearLayoutCompat llMeetingQuickJoin,
      @NonNull LinearLayoutCompat llMeetingSeniorMeeting,
      @NonNull LinearLayoutCompat llMeetingShareScreen) {
    this.rootView = rootView;
    this.ll = ll;
    this.llMeetingJoin = llMeetingJoin;
    this.llMeetingQuickJoin = llMeetingQuickJoin;
    this.llMeetingSeniorMeeting = llMeetingSeniorMeeting;
    this.llMeetingShareScreen = llMeetingShareScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkMeettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkMeettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params. Attachment is handled by the branch
    // below.
    View root = inflater.inflate(R.layout.fragment_link_meetting, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkMeettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups follow declaration order and stop at the first miss. A layout lacking several of
    // these views reports only the earliest one.
    missingId: {
      id = R.id.ll;
      // The lookup result is assigned to the declared type. A different view class under this id
      // fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_meeting_join;
      LinearLayoutCompat llMeetingJoin = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingJoin == null) {
        break missingId;
      }

      id = R.id.ll_meeting_quick_join;
      LinearLayoutCompat llMeetingQuickJoin = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingQuickJoin == null) {
        break missingId;
      }

      id = R.id.ll_meeting_senior_meeting;
      LinearLayoutCompat llMeetingSeniorMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingSeniorMeeting == null) {
        break missingId;
      }

      id = R.id.ll_meeting_share_screen;
      LinearLayoutCompat llMeetingShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingShareScreen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentLinkMeettingBinding((ConstraintLayout) rootView, ll, llMeetingJoin,
          llMeetingQuickJoin, llMeetingSeniorMeeting, llMeetingShareScreen);
    }
    // Reached only after a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
