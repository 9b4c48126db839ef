package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Holds the views of fragment_admin_device_authorization, including two nested bindings for the
 * included role and time layouts.
 */
@SuppressWarnings("ALL")
public final class FragmentAdminDeviceAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ItemGrantRoleSelectBinding itemGrantRole;

  @NonNull
  public final ItemGrantTimeSelectBinding itemGrantTime;

  @NonNull
  public final LinearLayoutCompat llDeviceTitle;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvSure;

  private FragmentAdminDeviceAuthorizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemGrantRoleSelectBinding itemGrantRole,
      @NonNull ItemGrantTimeSelectBinding itemGrantTime,
      @NonNull LinearLayoutCompat llDeviceTitle, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull SuperTextView stvSure) {
    this.rootView = rootView;
    this.itemGrantRole = itemGrantRole;
    this.itemGrantTime = itemGrantTime;
    this.llDeviceTitle = llDeviceTitle;
    this.page = page;
    this.rv = rv;
    this.stvSure = stvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminDeviceAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminDeviceAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent supplies layout params only; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_admin_device_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminDeviceAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order; the first missing one ends the lookup and is named in the
      // exception.
      id = R.id.item_grant_role;
      View itemGrantRole = ViewBindings.findChildViewById(rootView, id);
      if (itemGrantRole == null) {
        break missingId;
      }
      // The nested bind runs right away, before item_grant_time and the later ids are looked up,
      // so any failure inside it surfaces first.
      ItemGrantRoleSelectBinding binditemGrantRole = ItemGrantRoleSelectBinding.bind(itemGrantRole);

      id = R.id.item_grant_time;
      View itemGrantTime = ViewBindings.findChildViewById(rootView, id);
      if (itemGrantTime == null) {
        break missingId;
      }
      // The same holds for the time layout: it is bound before ll_device_title, page, rv and
      // stv_sure are looked up.
      ItemGrantTimeSelectBinding binditemGrantTime = ItemGrantTimeSelectBinding.bind(itemGrantTime);

      id = R.id.ll_device_title;
      LinearLayoutCompat llDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTitle == null) {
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

      id = R.id.stv_sure;
      SuperTextView stvSure = ViewBindings.findChildViewById(rootView, id);
      if (stvSure == null) {
        break missingId;
      }

      // Every lookup has succeeded by now; the root must be a LinearLayoutCompat.
      return new FragmentAdminDeviceAuthorizationBinding((LinearLayoutCompat) rootView,
          binditemGrantRole, binditemGrantTime, llDeviceTitle, page, rv, stvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
