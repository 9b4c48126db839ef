package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binding for R.layout.fragment_meet_all. Its three views must all be present, or bind throws.
 */
public final class FragmentMeetAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout pageMeet;

  @NonNull
  public final RecyclerView rvMeet;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private FragmentMeetAllBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageMeet, @NonNull RecyclerView rvMeet,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.pageMeet = pageMeet;
    this.rvMeet = rvMeet;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root. Attaching with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_meet_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the error names the first missing view in this order.
    missingId: {
      id = R.id.page_meet;
      PageRefreshLayout pageMeet = ViewBindings.findChildViewById(rootView, id);
      if (pageMeet == null) {
        break missingId;
      }

      id = R.id.rv_meet;
      RecyclerView rvMeet = ViewBindings.findChildViewById(rootView, id);
      if (rvMeet == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException.
      return new FragmentMeetAllBinding((LinearLayout) rootView, pageMeet, rvMeet, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
