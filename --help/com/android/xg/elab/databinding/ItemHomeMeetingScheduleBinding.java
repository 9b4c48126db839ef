package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Holds the views of R.layout.item_home_meeting_schedule. Every field is non-null once bind
 * returns, so callers need no null checks.
 */
public final class ItemHomeMeetingScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal;

  /**
   * This is the same object as the root, not a separate child, so changes to one show on the
   * other.
   */
  @NonNull
  public final ConstraintLayout parentItemHomeMeeting;

  @NonNull
  public final AppCompatTextView tvMeetingDate;

  @NonNull
  public final ShapeTextView tvMeetingEnter;

  @NonNull
  public final AppCompatTextView tvMeetingLine;

  @NonNull
  public final AppCompatTextView tvMeetingNumber;

  @NonNull
  public final AppCompatTextView tvMeetingPoint;

  @NonNull
  public final AppCompatTextView tvMeetingTime;

  @NonNull
  public final AppCompatTextView tvMeetingTitle;

  private ItemHomeMeetingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout parentItemHomeMeeting,
      @NonNull AppCompatTextView tvMeetingDate, @NonNull ShapeTextView tvMeetingEnter,
      @NonNull AppCompatTextView tvMeetingLine, @NonNull AppCompatTextView tvMeetingNumber,
      @NonNull AppCompatTextView tvMeetingPoint, @NonNull AppCompatTextView tvMeetingTime,
      @NonNull AppCompatTextView tvMeetingTitle) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.parentItemHomeMeeting = parentItemHomeMeeting;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingEnter = tvMeetingEnter;
    this.tvMeetingLine = tvMeetingLine;
    this.tvMeetingNumber = tvMeetingNumber;
    this.tvMeetingPoint = tvMeetingPoint;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ItemHomeMeetingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it. Attaching is left to the next
    // step, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_home_meeting_schedule, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeetingScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Children are checked in this order, so when several are missing only the first one is
    // reported.
    missingId: {
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      // The root itself serves as this view. A root that isn't a ConstraintLayout fails here with
      // ClassCastException, after the guideline check.
      ConstraintLayout parentItemHomeMeeting = (ConstraintLayout) rootView;

      id = R.id.tv_meeting_date;
      AppCompatTextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_meeting_enter;
      ShapeTextView tvMeetingEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingEnter == null) {
        break missingId;
      }

      id = R.id.tv_meeting_line;
      AppCompatTextView tvMeetingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLine == null) {
        break missingId;
      }

      id = R.id.tv_meeting_number;
      AppCompatTextView tvMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNumber == null) {
        break missingId;
      }

      id = R.id.tv_meeting_point;
      AppCompatTextView tvMeetingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingPoint == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      AppCompatTextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      id = R.id.tv_meeting_title;
      AppCompatTextView tvMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTitle == null) {
        break missingId;
      }

      return new ItemHomeMeetingScheduleBinding((ConstraintLayout) rootView,
          guidelineHorizontal, parentItemHomeMeeting, tvMeetingDate, tvMeetingEnter,
          tvMeetingLine, tvMeetingNumber, tvMeetingPoint, tvMeetingTime, tvMeetingTitle);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
