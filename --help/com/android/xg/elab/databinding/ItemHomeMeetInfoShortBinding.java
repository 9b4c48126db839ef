package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.telnono.androidx.calendar.CalendarView;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Typed view references for the item_home_meet_info_short layout. Only bind creates instances, and
 * bind throws if any view is missing, so every public field is non-null.
 */
public final class ItemHomeMeetInfoShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final PageRefreshLayout pageMeetingInfo;

  @NonNull
  public final RecyclerView rvMeetingInfo;

  @NonNull
  public final ShapeTextView tvAllMeeting;

  private ItemHomeMeetInfoShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout cl,
      @NonNull PageRefreshLayout pageMeetingInfo, @NonNull RecyclerView rvMeetingInfo,
      @NonNull ShapeTextView tvAllMeeting) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cl = cl;
    this.pageMeetingInfo = pageMeetingInfo;
    this.rvMeetingInfo = rvMeetingInfo;
    this.tvAllMeeting = tvAllMeeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeetInfoShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeetInfoShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching happens
    // separately below, so the returned binding always wraps the inflated view, never the parent.
    View root = inflater.inflate(R.layout.item_home_meet_info_short, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeetInfoShortBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.page_meeting_info;
      PageRefreshLayout pageMeetingInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageMeetingInfo == null) {
        break missingId;
      }

      id = R.id.rv_meeting_info;
      RecyclerView rvMeetingInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMeetingInfo == null) {
        break missingId;
      }

      id = R.id.tv_all_meeting;
      ShapeTextView tvAllMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMeeting == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemHomeMeetInfoShortBinding((ConstraintLayout) rootView, calendarView, cl,
          pageMeetingInfo, rvMeetingInfo, tvAllMeeting);
    }
    // The lookups run in the order above, so only the first missing id is named, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
