package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Built only by bind after all five lookups succeed, so no field is ever null while an instance
 * exists.
 */
public final class FragmentDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RadarChart radarChart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvDataLiebiaoTitle;

  @NonNull
  public final AppCompatTextView tvDataTitle;

  private FragmentDataAnalysisBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PageRefreshLayout page, @NonNull RadarChart radarChart, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvDataLiebiaoTitle, @NonNull AppCompatTextView tvDataTitle) {
    this.rootView = rootView;
    this.page = page;
    this.radarChart = radarChart;
    this.rv = rv;
    this.tvDataLiebiaoTitle = tvDataLiebiaoTitle;
    this.tvDataTitle = tvDataTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, which bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order, page first.
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      // The view under radar_chart must be a RadarChart; any other type fails this assignment with
      // ClassCastException.
      RadarChart radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_data_liebiao_title;
      AppCompatTextView tvDataLiebiaoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLiebiaoTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      AppCompatTextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new FragmentDataAnalysisBinding((LinearLayoutCompat) rootView, page, radarChart, rv,
          tvDataLiebiaoTitle, tvDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
