/*
 * Binds the calendar view layout, whose views are inflated straight into a caller-supplied parent.
 * The binding's root is that parent rather than a view of its own. inflate attaches the layout and
 * then binds the parent. bind resolves a content FrameLayout, a divider view and the year, month
 * and week pagers by id. The fields carry no nullability annotations, but bind sets each one only
 * after its lookup returned a view.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;
import com.telnono.androidx.calendar.MonthViewPager;
import com.telnono.androidx.calendar.WeekViewPager;
import com.telnono.androidx.calendar.YearViewPager;

public final class CvLayoutCalendarViewBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout frameContent;

  public final View line;

  public final YearViewPager selectLayout;

  public final MonthViewPager vpMonth;

  public final WeekViewPager vpWeek;

  private CvLayoutCalendarViewBinding(View rootView,
      FrameLayout frameContent,
      View line,
      YearViewPager selectLayout,
      MonthViewPager vpMonth,
      WeekViewPager vpWeek) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.selectLayout = selectLayout;
    this.vpMonth = vpMonth;
    this.vpWeek = vpWeek;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflating, because the two-argument LayoutInflater.inflate
   * with a non-null root attaches the layout's views into it.
   */
  public static CvLayoutCalendarViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    // Binds against parent rather than the value inflate returned, since the layout's views now
    // sit under parent and the binding's root is parent.
    return bind(parent);
  }

  public static CvLayoutCalendarViewBinding bind(View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run frameContent, line, selectLayout, vp_month, vp_week; the first one not found is
    // the one named in the error.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so any container type can serve as the
      // root here.
      return new CvLayoutCalendarViewBinding(rootView, frameContent, line, selectLayout, vpMonth, vpWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
