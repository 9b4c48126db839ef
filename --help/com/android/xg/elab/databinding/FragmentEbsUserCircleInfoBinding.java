package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xg.elab.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Typed handles to fragment_ebs_user_circle_info. The included user header is exposed as its own
 * nested binding.
 */
public final class FragmentEbsUserCircleInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemDoctorCircleUserHeaderViewBinding includeDoctorCircleUserHeaderView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEbsUserCircleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDoctorCircleUserHeaderViewBinding includeDoctorCircleUserHeaderView,
      @NonNull CommonTabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeDoctorCircleUserHeaderView = includeDoctorCircleUserHeaderView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbsUserCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. The view is added to the parent afterwards only on request, and that
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentEbsUserCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ebs_user_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order. Only the first missing one is reported.
   */
  @NonNull
  public static FragmentEbsUserCircleInfoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing required view.
    int id;
    missingId: {
      // The include is found as a plain View and then wrapped by its own binding. If the header's
      // inner views are missing, that bind throws its own error before the tab, toolbar and pager
      // are checked.
      id = R.id.include_doctor_circle_user_header_view;
      View includeDoctorCircleUserHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includeDoctorCircleUserHeaderView == null) {
        break missingId;
      }
      ItemDoctorCircleUserHeaderViewBinding binding_includeDoctorCircleUserHeaderView = ItemDoctorCircleUserHeaderViewBinding.bind(includeDoctorCircleUserHeaderView);

      id = R.id.tab_layout;
      // The widget type under tab_layout is fixed by this layout. The elab6 layout uses the same
      // ID for a SegmentTabLayout.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentEbsUserCircleInfoBinding((LinearLayout) rootView,
          binding_includeDoctorCircleUserHeaderView, tabLayout, toolbar, viewPager);
    }
    // id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
