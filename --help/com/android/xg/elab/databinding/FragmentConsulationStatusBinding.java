package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.telnono.arch.databinding.LayoutToolBarBinding;

/**
 * Built only by bind after every lookup succeeds, so no field is ever null; toolBar wraps an
 * included layout in its own binding.
 */
public final class FragmentConsulationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flStatusConsultation;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LayoutToolBarBinding toolBar;

  @NonNull
  public final AppCompatTextView tvDuration;

  private FragmentConsulationStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flStatusConsultation, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull LayoutToolBarBinding toolBar,
      @NonNull AppCompatTextView tvDuration) {
    this.rootView = rootView;
    this.flStatusConsultation = flStatusConsultation;
    this.page = page;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsulationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsulationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, which bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consulation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsulationStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order.
    missingId: {
      id = R.id.fl_status_consultation;
      FrameLayout flStatusConsultation = ViewBindings.findChildViewById(rootView, id);
      if (flStatusConsultation == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View because the included layout's inner views are resolved by its own
      // binding class.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before tv_duration is looked up, so any failure inside LayoutToolBarBinding.bind
      // surfaces before that check.
      LayoutToolBarBinding binding_toolBar = LayoutToolBarBinding.bind(toolBar);

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayoutCompat fails here with ClassCastException.
      return new FragmentConsulationStatusBinding((LinearLayoutCompat) rootView,
          flStatusConsultation, page, rv, binding_toolBar, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
