/*
 * Binds the year list item layout, a LinearLayout root holding a YearViewPager and a month
 * TextView. inflate builds the tree and passes it to bind. bind resolves both children by id and
 * throws a NullPointerException naming the first one missing.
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
import com.telnono.androidx.calendar.YearViewPager;

public final class CvItemListYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YearViewPager selectView;

  @NonNull
  public final TextView tvMonth;

  private CvItemListYearBinding(@NonNull LinearLayout rootView,
      @NonNull YearViewPager selectView, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvItemListYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvItemListYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added to it here when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cv_item_list_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvItemListYearBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // selectView is looked up before tv_month, so if both are absent the message names selectView.
    missingId: {
      id = R.id.selectView;
      YearViewPager selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException here.
      return new CvItemListYearBinding((LinearLayout) rootView, selectView, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
