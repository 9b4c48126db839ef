/*
 * Inflates the recycler_pull_to_refresh_recycler_view layout into a required parent and exposes
 * the recycler_view child found under it. inflate attaches the content to parent and then binds
 * parent, so getRoot returns the caller's container. bind alone can wrap any existing view
 * hierarchy that holds that ID.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class RecyclerPullToRefreshRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerPullToRefreshRecyclerViewBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPullToRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull contract at runtime, so a null parent fails with the message "parent"
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the following bind(parent) can locate
    // recycler_view beneath it.
    inflater.inflate(R.layout.recycler_pull_to_refresh_recycler_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecyclerPullToRefreshRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. Its absence produces a NullPointerException naming
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerPullToRefreshRecyclerViewBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
