/*
 * Wraps the views of the bottom navigation item layout in one object with a public field per child
 * view. inflate adds the layout's views straight into a given parent and then hands that parent to
 * bind. bind looks up six child IDs in a fixed order and builds the binding only if every one is
 * found. The first missing ID ends the search and is reported by its resource name in a
 * NullPointerException, and the parent passed in becomes the binding's root.
 */
package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

public final class DesignBottomNavigationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the parent given to inflate, or whatever view bind was called
   * with, kept as a plain View so no cast is applied.
   */
  private final View rootView;

  public final View navigationBarItemActiveIndicatorView;

  public final FrameLayout navigationBarItemIconContainer;

  public final ImageView navigationBarItemIconView;

  public final View navigationBarItemLabelsGroup;

  public final TextView navigationBarItemLargeLabelView;

  public final TextView navigationBarItemSmallLabelView;

  private DesignBottomNavigationItemBinding(View rootView,
      View navigationBarItemActiveIndicatorView, FrameLayout navigationBarItemIconContainer,
      ImageView navigationBarItemIconView, View navigationBarItemLabelsGroup,
      TextView navigationBarItemLargeLabelView, TextView navigationBarItemSmallLabelView) {
    this.rootView = rootView;
    this.navigationBarItemActiveIndicatorView = navigationBarItemActiveIndicatorView;
    this.navigationBarItemIconContainer = navigationBarItemIconContainer;
    this.navigationBarItemIconView = navigationBarItemIconView;
    this.navigationBarItemLabelsGroup = navigationBarItemLabelsGroup;
    this.navigationBarItemLargeLabelView = navigationBarItemLargeLabelView;
    this.navigationBarItemSmallLabelView = navigationBarItemSmallLabelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignBottomNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, because the
    // inflated views are added straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate with a non-null parent attaches the inflated views
    // to parent, so bind must search parent rather than the view this call returns.
    inflater.inflate(R.layout.design_bottom_navigation_item, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static DesignBottomNavigationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both the icon container and the
      // icon view are absent, only the icon container's ID is reported.
      id = R.id.navigation_bar_item_active_indicator_view;
      View navigationBarItemActiveIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemActiveIndicatorView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_icon_container;
      FrameLayout navigationBarItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_icon_view;
      ImageView navigationBarItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_labels_group;
      View navigationBarItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLabelsGroup == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_large_label_view;
      TextView navigationBarItemLargeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLargeLabelView == null) {
        break missingId;
      }

      id = R.id.navigation_bar_item_small_label_view;
      TextView navigationBarItemSmallLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemSmallLabelView == null) {
        break missingId;
      }

      return new DesignBottomNavigationItemBinding(rootView, navigationBarItemActiveIndicatorView,
          navigationBarItemIconContainer, navigationBarItemIconView, navigationBarItemLabelsGroup,
          navigationBarItemLargeLabelView, navigationBarItemSmallLabelView);
    }
    // Reached only through a break, so id holds the one ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
