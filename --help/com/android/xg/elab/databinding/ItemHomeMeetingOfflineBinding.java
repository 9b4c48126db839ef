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
 * Typed view references for the item_home_meeting_offline layout. Only bind creates instances, and
 * bind throws on the first missing view, so every public field is non-null.
 */
public final class ItemHomeMeetingOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout parentItemHomeMeeting;

  @NonNull
  public final AppCompatTextView tvMeetingDate;

  @NonNull
  public final AppCompatTextView tvMeetingLine;

  @NonNull
  public final AppCompatTextView tvMeetingLine2;

  @NonNull
  public final AppCompatTextView tvMeetingLine3;

  @NonNull
  public final ShapeTextView tvMeetingLocation;

  @NonNull
  public final AppCompatTextView tvMeetingNumber;

  @NonNull
  public final AppCompatTextView tvMeetingOrganizer;

  @NonNull
  public final AppCompatTextView tvMeetingTime;

  @NonNull
  public final AppCompatTextView tvMeetingTitle;

  /**
   * Kept private so that no instance can skip the lookups and checks in bind.
   */
  private ItemHomeMeetingOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout parentItemHomeMeeting,
      @NonNull AppCompatTextView tvMeetingDate, @NonNull AppCompatTextView tvMeetingLine,
      @NonNull AppCompatTextView tvMeetingLine2, @NonNull AppCompatTextView tvMeetingLine3,
      @NonNull ShapeTextView tvMeetingLocation, @NonNull AppCompatTextView tvMeetingNumber,
      @NonNull AppCompatTextView tvMeetingOrganizer, @NonNull AppCompatTextView tvMeetingTime,
      @NonNull AppCompatTextView tvMeetingTitle) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.parentItemHomeMeeting = parentItemHomeMeeting;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingLine = tvMeetingLine;
    this.tvMeetingLine2 = tvMeetingLine2;
    this.tvMeetingLine3 = tvMeetingLine3;
    this.tvMeetingLocation = tvMeetingLocation;
    this.tvMeetingNumber = tvMeetingNumber;
    this.tvMeetingOrganizer = tvMeetingOrganizer;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeetingOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeetingOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching is done
    // manually below, so bind always receives the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_home_meeting_offline, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeetingOfflineBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline_horizontal;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      // The root view carries this id itself, so it is used directly instead of being searched
      // for. This field and getRoot() return the same object. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout parentItemHomeMeeting = (ConstraintLayout) rootView;

      id = R.id.tv_meeting_date;
      AppCompatTextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_meeting_line;
      AppCompatTextView tvMeetingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLine == null) {
        break missingId;
      }

      id = R.id.tv_meeting_line_2;
      // All three line views are required. Removing any one of them from the layout makes bind
      // throw, naming that view's id.
      AppCompatTextView tvMeetingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLine2 == null) {
        break missingId;
      }

      id = R.id.tv_meeting_line_3;
      AppCompatTextView tvMeetingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLine3 == null) {
        break missingId;
      }

      id = R.id.tv_meeting_location;
      // The layout must declare this view as a ShapeTextView. A view of another type with the same
      // id would not match the declared type.
      ShapeTextView tvMeetingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingLocation == null) {
        break missingId;
      }

      id = R.id.tv_meeting_number;
      AppCompatTextView tvMeetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNumber == null) {
        break missingId;
      }

      id = R.id.tv_meeting_organizer;
      AppCompatTextView tvMeetingOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingOrganizer == null) {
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

      return new ItemHomeMeetingOfflineBinding((ConstraintLayout) rootView, guidelineHorizontal,
          parentItemHomeMeeting, tvMeetingDate, tvMeetingLine, tvMeetingLine2, tvMeetingLine3,
          tvMeetingLocation, tvMeetingNumber, tvMeetingOrganizer, tvMeetingTime, tvMeetingTitle);
    }
    // The lookups run in the order above, so only the first missing id is named, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
