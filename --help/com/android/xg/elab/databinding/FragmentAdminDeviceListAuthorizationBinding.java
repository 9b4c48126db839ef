package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Holds the search field, refresh layout and list of fragment_admin_device_list_authorization.
 */
@SuppressWarnings("ALL")
public final class FragmentAdminDeviceListAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AutoCompleteTextView atvSearch;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  private FragmentAdminDeviceListAuthorizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AutoCompleteTextView atvSearch, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.atvSearch = atvSearch;
    this.page = page;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminDeviceListAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminDeviceListAuthorizationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent shape layout params without adding the view; the check
    // below adds it when asked.
    View root = inflater.inflate(R.layout.fragment_admin_device_list_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminDeviceListAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go atv_search, page, rv; the first one absent is named in the thrown exception.
    missingId: {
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

      // Reached only when all three views were found; a root of another type fails the
      // LinearLayoutCompat cast.
      return new FragmentAdminDeviceListAuthorizationBinding((LinearLayoutCompat) rootView,
          atvSearch, page, rv);
    }
    // id still holds the failed lookup, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
