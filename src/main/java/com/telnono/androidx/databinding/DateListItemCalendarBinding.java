/*
 * Binds the calendar date list item layout, a LinearLayout root holding a background LinearLayout
 * and date, month and week TextViews. inflate builds the tree and passes it to bind. bind resolves
 * the children by id. The containerLayout field is the root itself, so containerLayout and getRoot
 * return the same object. A missing child aborts binding with a NullPointerException naming it.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class DateListItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final TextView weekTV;

  private DateListItemCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull LinearLayout containerLayout,
      @NonNull TextView dateTV, @NonNull TextView monthTV, @NonNull TextView weekTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.containerLayout = containerLayout;
    this.dateTV = dateTV;
    this.monthTV = monthTV;
    this.weekTV = weekTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateListItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only provides layout parameters; the view is added to parent
    // here when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.date_list_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListItemCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // bgLayout, dateTV, monthTV and weekTV are checked in that order; e.g. with monthTV and weekTV
    // both absent the message names monthTV.
    missingId: {
      id = R.id.bgLayout;
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // containerLayout is the root, taken by cast and never looked up, so it cannot be the
      // missing view and id is not updated for it. The cast runs after the bgLayout lookup, so a
      // non-LinearLayout root with bgLayout missing reports that id, but with bgLayout present it
      // throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.monthTV;
      TextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.weekTV;
      TextView weekTV = ViewBindings.findChildViewById(rootView, id);
      if (weekTV == null) {
        break missingId;
      }

      return new DateListItemCalendarBinding((LinearLayout) rootView, bgLayout, containerLayout,
          dateTV, monthTV, weekTV);
    }
    // id is the id of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
