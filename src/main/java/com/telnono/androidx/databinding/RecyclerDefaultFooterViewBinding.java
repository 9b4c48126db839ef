/*
 * Inflates the recycler_default_footer_view layout, or binds an existing instance of it, and holds
 * its LinearLayout root plus a ProgressBar and a TextView. The inflate overloads only create and
 * optionally attach the view. bind then checks the two children in a fixed order and stops at the
 * first one that is missing. The instance therefore always carries both references non-null, and
 * callers can use them without checks.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class RecyclerDefaultFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar recyclerFooterProgressBar;

  @NonNull
  public final TextView recyclerTvLoadMoreTips;

  private RecyclerDefaultFooterViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar recyclerFooterProgressBar, @NonNull TextView recyclerTvLoadMoreTips) {
    this.rootView = rootView;
    this.recyclerFooterProgressBar = recyclerFooterProgressBar;
    this.recyclerTvLoadMoreTips = recyclerTvLoadMoreTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDefaultFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDefaultFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the LinearLayout. The parent only helps
    // resolve layout params until the optional addView below.
    View root = inflater.inflate(R.layout.recycler_default_footer_view, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDefaultFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first. If both children are absent, the message names
      // recycler_footer_progress_bar, not the tips text.
      id = R.id.recycler_footer_progress_bar;
      ProgressBar recyclerFooterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFooterProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_tv_load_more_tips;
      TextView recyclerTvLoadMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTvLoadMoreTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both lookups
      // succeed.
      return new RecyclerDefaultFooterViewBinding((LinearLayout) rootView,
          recyclerFooterProgressBar, recyclerTvLoadMoreTips);
    }
    // getResourceName converts the numeric id held at the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
