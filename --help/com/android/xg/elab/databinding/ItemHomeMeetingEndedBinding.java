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
 * Typed view references for the item_home_meeting_ended layout. Only bind creates instances, and
 * bind throws on the first missing view, so every public field is non-null.
 */
public final class ItemHomeMeetingEndedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout parentItemHomeMeeting;

  @NonNull
  public final ShapeTextView tvMeetingDate;

  @NonNull
  public final AppCompatTextView tvMeetingNumber;

  @NonNull
  public final AppCompatTextView tvMeetingPoint;

  @NonNull
  public final AppCompatTextView tvMeetingTime;

  @NonNull
  public final AppCompatTextView tvMeetingTitle;

  private ItemHomeMeetingEndedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull ConstraintLayout parentItemHomeMeeting,
      @NonNull ShapeTextView tvMeetingDate, @NonNull AppCompatTextView tvMeetingNumber,
      @NonNull AppCompatTextView tvMeetingPoint, @NonNull AppCompatTextView tvMeetingTime,
      @NonNull AppCompatTextView tvMeetingTitle) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.parentItemHomeMeeting = parentItemHomeMeeting;
    this.tvMeetingDate = tvMeetingDate;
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

  @NonNull
  public static ItemHomeMeetingEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeetingEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. Attaching is done
    // manually below, so bind always receives the inflated view.
    View root = inflater.inflate(R.layout.item_home_meeting_ended, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeetingEndedBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline_horizontal;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      // The root view carries this id itself, so it is used directly. This field and getRoot()
      // return the same object. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout parentItemHomeMeeting = (ConstraintLayout) rootView;

      id = R.id.tv_meeting_date;
      // The layout must declare this view as a ShapeTextView. A plain text view with the same id
      // would not match the declared type.
      ShapeTextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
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

      return new ItemHomeMeetingEndedBinding((ConstraintLayout) rootView, guidelineHorizontal,
          parentItemHomeMeeting, tvMeetingDate, tvMeetingNumber, tvMeetingPoint, tvMeetingTime,
          tvMeetingTitle);
    }
    // The lookups run in the order above, so only the first missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
