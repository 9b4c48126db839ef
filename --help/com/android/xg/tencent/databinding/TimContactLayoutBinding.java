package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.component.TitleBarLayout;
import com.android.xg.tencent.im.component.indexbar.IndexSideBar;
import com.drake.brv.PageRefreshLayout;

/**
 * Typed handles to the views of tim_contact_layout, whose root must be a LinearLayout. All six
 * child views are required. If any is missing, bind throws instead of leaving a field null.
 */
public final class TimContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout contactTitlebar;

  @NonNull
  public final TextView contactTvSideBarHint;

  @NonNull
  public final IndexSideBar indexBar;

  @NonNull
  public final RelativeLayout llBottomMenu;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvContact;

  private TimContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout contactTitlebar, @NonNull TextView contactTvSideBarHint,
      @NonNull IndexSideBar indexBar, @NonNull RelativeLayout llBottomMenu,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvContact) {
    this.rootView = rootView;
    this.contactTitlebar = contactTitlebar;
    this.contactTvSideBarHint = contactTvSideBarHint;
    this.indexBar = indexBar;
    this.llBottomMenu = llBottomMenu;
    this.page = page;
    this.rvContact = rvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. It is then added by hand when asked. If attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.tim_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimContactLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first missing view. Only that view's id is named
    // in the exception.
    missingId: {
      id = R.id.contact_titlebar;
      TitleBarLayout contactTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (contactTitlebar == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexSideBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      RelativeLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new TimContactLayoutBinding((LinearLayout) rootView, contactTitlebar,
          contactTvSideBarHint, indexBar, llBottomMenu, page, rvContact);
    }
    // Reached only through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
