/*
 * Inflates the recycler_default_header_view layout, or binds an existing one, and exposes its
 * LinearLayout root with four child views: a progress bar, an icon, and two text views. Control
 * goes from either inflate overload into bind. bind performs four lookups in declaration order and
 * either builds the binding from all of them or throws on the first gap. The binding's fields are
 * final and are set once in the private constructor.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class RecyclerDefaultHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar recyclerHeaderProgressBar;

  @NonNull
  public final ImageView recyclerIvHeaderIcon;

  @NonNull
  public final TextView recyclerTvLastRefreshTime;

  @NonNull
  public final TextView recyclerTvRefreshTips;

  private RecyclerDefaultHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar recyclerHeaderProgressBar, @NonNull ImageView recyclerIvHeaderIcon,
      @NonNull TextView recyclerTvLastRefreshTime, @NonNull TextView recyclerTvRefreshTips) {
    this.rootView = rootView;
    this.recyclerHeaderProgressBar = recyclerHeaderProgressBar;
    this.recyclerIvHeaderIcon = recyclerIvHeaderIcon;
    this.recyclerTvLastRefreshTime = recyclerTvLastRefreshTime;
    this.recyclerTvRefreshTips = recyclerTvRefreshTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own LinearLayout root that
    // bind will cast.
    View root = inflater.inflate(R.layout.recycler_default_header_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDefaultHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. For example, if only recycler_tv_refresh_tips is
    // absent, the first three lookups pass and id still equals R.id.recycler_tv_refresh_tips when
    // the break happens, so the message names that ID.
    missingId: {
      id = R.id.recycler_header_progress_bar;
      ProgressBar recyclerHeaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeaderProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_iv_header_icon;
      ImageView recyclerIvHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIvHeaderIcon == null) {
        break missingId;
      }

      id = R.id.recycler_tv_last_refresh_time;
      TextView recyclerTvLastRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTvLastRefreshTime == null) {
        break missingId;
      }

      id = R.id.recycler_tv_refresh_tips;
      TextView recyclerTvRefreshTips = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTvRefreshTips == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null. The cast still requires a
      // LinearLayout root.
      return new RecyclerDefaultHeaderViewBinding((LinearLayout) rootView,
          recyclerHeaderProgressBar, recyclerIvHeaderIcon, recyclerTvLastRefreshTime,
          recyclerTvRefreshTips);
    }
    // Throws NullPointerException rather than a custom type. Callers catching failed binds must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
