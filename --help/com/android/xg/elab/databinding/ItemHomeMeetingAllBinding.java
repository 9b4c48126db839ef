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

/**
 * Typed view references for the item_home_meeting_all layout. Only bind creates instances, and
 * bind throws on the first missing view, so every public field is non-null.
 */
public final class ItemHomeMeetingAllBinding implements ViewBinding {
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
  public final AppCompatTextView tvMeetingNumber;

  @NonNull
  public final AppCompatTextView tvMeetingPoint;

  @NonNull
  public final AppCompatTextView tvMeetingStatus;

  @NonNull
  public final AppCompatTextView tvMeetingTime;

  @NonNull
  public final AppCompatTextView tvMeetingTitle;

  /**
   * Kept private so that no instance can skip the lookups and checks in bind.
   */
  private ItemHomeMeetingAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout parentItemHomeMeeting,
      @NonNull AppCompatTextView tvMeetingDate, @NonNull AppCompatTextView tvMeetingLine,
      @NonNull AppCompatTextView tvMeetingNumber, @NonNull AppCompatTextView tvMeetingPoint,
      @NonNull AppCompatTextView tvMeetingStatus, @NonNull AppCompatTextView tvMeetingTime,
      @NonNull AppCompatTextView tvMeetingTitle) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.parentItemHomeMeeting = parentItemHomeMeeting;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingLine = tvMeetingLine;
    this.tvMeetingNumber = tvMeetingNumber;
    this.tvMeetingPoint = tvMeetingPoint;
    this.tvMeetingStatus = tvMeetingStatus;
    this.tvMeetingTime = tvMeetingTime;
    this.tvMeetingTitle = tvMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeetingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeetingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching is done
    // manually below, so bind always receives the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.item_home_meeting_all, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeetingAllBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_meeting_status;
      AppCompatTextView tvMeetingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingStatus == null) {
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

      return new ItemHomeMeetingAllBinding((ConstraintLayout) rootView, guidelineHorizontal,
          parentItemHomeMeeting, tvMeetingDate, tvMeetingLine, tvMeetingNumber, tvMeetingPoint,
          tvMeetingStatus, tvMeetingTime, tvMeetingTitle);
    }
    // The lookups run in the order above, so only the first missing id is named, even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
