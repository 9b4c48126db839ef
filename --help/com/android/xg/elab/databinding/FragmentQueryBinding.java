package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.telnono.arch.databinding.LayoutToolBarBinding;

/**
 * Binding for fragment_query: a ConstraintLayout root with a search field, a paged list, and an
 * included tool bar exposed as its own binding.
 */
public final class FragmentQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvSearch;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LayoutToolBarBinding toolBar;

  private FragmentQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView atvSearch, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull LayoutToolBarBinding toolBar) {
    this.rootView = rootView;
    this.atvSearch = atvSearch;
    this.page = page;
    this.rv = rv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a break reports exactly the view that was missing.
      id = R.id.atv_search;
      AutoCompleteTextView atvSearch = ViewBindings.findChildViewById(rootView, id);
      if (atvSearch == null) {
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

      // tool_bar is found as a plain View and then wrapped by LayoutToolBarBinding.bind, not
      // stored directly.
      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout comes from this call, not from the
      // missingId path below.
      LayoutToolBarBinding binding_toolBar = LayoutToolBarBinding.bind(toolBar);

      return new FragmentQueryBinding((ConstraintLayout) rootView, atvSearch, page, rv,
          binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
