package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.google.android.material.internal.BaselineLayout;

/**
 * The root is the caller's parent, not a view from the layout, so it is typed as plain View. Every
 * field is non-null once bind returns.
 */
public final class DesignBottomNavigationItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View navigationBarItemActiveIndicatorView;

    @NonNull
    public final FrameLayout navigationBarItemIconContainer;

    @NonNull
    public final ImageView navigationBarItemIconView;

    @NonNull
    public final BaselineLayout navigationBarItemLabelsGroup;

    @NonNull
    public final TextView navigationBarItemLargeLabelView;

    @NonNull
    public final TextView navigationBarItemSmallLabelView;

    private DesignBottomNavigationItemBinding(
            @NonNull View rootView,
            @NonNull View navigationBarItemActiveIndicatorView,
            @NonNull FrameLayout navigationBarItemIconContainer,
            @NonNull ImageView navigationBarItemIconView,
            @NonNull BaselineLayout navigationBarItemLabelsGroup,
            @NonNull TextView navigationBarItemLargeLabelView,
            @NonNull TextView navigationBarItemSmallLabelView
    ) {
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
        // @NonNull is not enforced at runtime. This check makes a null parent fail at once with a
        // clear message, instead of reaching bind later and failing there.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate call attaches the layout's views to parent. The
        // returned view is ignored and parent is bound, so every lookup searches parent's whole
        // subtree. Calling this twice on one parent adds the views twice, and lookups find
        // whichever copy the search reaches first.
        inflater.inflate(R.layout.design_bottom_navigation_item, parent);
        return bind(parent);
    }

    @NonNull
    public static DesignBottomNavigationItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // These ids come from com.telnono.androidx.R, not the app's R. The layout must use the ids
            // defined there, or bind reports them missing.
            id = com.telnono.androidx.R.id.navigation_bar_item_active_indicator_view;
            View navigationBarItemActiveIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarItemActiveIndicatorView == null) {
                break missingId;
            }

            id = com.telnono.androidx.R.id.navigation_bar_item_icon_container;
            FrameLayout navigationBarItemIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarItemIconContainer == null) {
                break missingId;
            }

            id = com.telnono.androidx.R.id.navigation_bar_item_icon_view;
            ImageView navigationBarItemIconView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarItemIconView == null) {
                break missingId;
            }

            id = com.telnono.androidx.R.id.navigation_bar_item_labels_group;
            BaselineLayout navigationBarItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarItemLabelsGroup == null) {
                break missingId;
            }

            id = com.telnono.androidx.R.id.navigation_bar_item_large_label_view;
            TextView navigationBarItemLargeLabelView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarItemLargeLabelView == null) {
                break missingId;
            }

            id = com.telnono.androidx.R.id.navigation_bar_item_small_label_view;
            TextView navigationBarItemSmallLabelView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarItemSmallLabelView == null) {
                break missingId;
            }

            // rootView is passed without a cast, so any View that contains all six ids is
            // accepted.
            return new DesignBottomNavigationItemBinding(rootView, navigationBarItemActiveIndicatorView,
                    navigationBarItemIconContainer, navigationBarItemIconView,
                    navigationBarItemLabelsGroup, navigationBarItemLargeLabelView,
                    navigationBarItemSmallLabelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
