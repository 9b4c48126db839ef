/*
 * Inflates the recycler_default_swipe_refresh_recycler_view_layout layout directly into a
 * caller-supplied parent and binds its recycler_view and swipe_refresh_layout children. The only
 * inflate overload requires a parent and binds that parent, so the root of this binding is the
 * parent view, not a view created from the layout. bind can also be called on any existing view
 * that contains both IDs beneath it.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class RecyclerDefaultSwipeRefreshRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RecyclerDefaultSwipeRefreshRecyclerViewLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDefaultSwipeRefreshRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime. This explicit check fails before anything
    // is inflated, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, so afterwards the children
    // are found by searching parent.
    inflater.inflate(R.layout.recycler_default_swipe_refresh_recycler_view_layout, parent);
    // Binds parent itself, which is why getRoot later returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static RecyclerDefaultSwipeRefreshRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If recycler_view was found but this ID is absent, the exception names
      // swipe_refresh_layout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new RecyclerDefaultSwipeRefreshRecyclerViewLayoutBinding(rootView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
