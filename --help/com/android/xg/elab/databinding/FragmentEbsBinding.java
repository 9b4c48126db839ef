package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.DoctorCommunityView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Built only by bind after all six lookups succeed; includeDoctorCircleHeaderView is a nested
 * binding, the other fields are views.
 */
public final class FragmentEbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DoctorCommunityView doctorCommunityView;

  @NonNull
  public final RelativeLayout floatingActionButton;

  @NonNull
  public final ItemDoctorCircleHeaderViewBinding includeDoctorCircleHeaderView;

  @NonNull
  public final Toolbar toolBar;

  private FragmentEbsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DoctorCommunityView doctorCommunityView,
      @NonNull RelativeLayout floatingActionButton,
      @NonNull ItemDoctorCircleHeaderViewBinding includeDoctorCircleHeaderView,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.doctorCommunityView = doctorCommunityView;
    this.floatingActionButton = floatingActionButton;
    this.includeDoctorCircleHeaderView = includeDoctorCircleHeaderView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's own root rather than parent, which bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order, appbar first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.doctor_community_view;
      // The view under this id must be a DoctorCommunityView; another type fails the assignment
      // with ClassCastException.
      DoctorCommunityView doctorCommunityView = ViewBindings.findChildViewById(rootView, id);
      if (doctorCommunityView == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      // Bound as a RelativeLayout, so the view under floatingActionButton must be one or this
      // assignment throws.
      RelativeLayout floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.include_doctor_circle_header_view;
      View includeDoctorCircleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (includeDoctorCircleHeaderView == null) {
        break missingId;
      }
      // Runs before tool_bar is looked up, so any failure inside
      // ItemDoctorCircleHeaderViewBinding.bind surfaces first.
      ItemDoctorCircleHeaderViewBinding binding_includeDoctorCircleHeaderView = ItemDoctorCircleHeaderViewBinding.bind(includeDoctorCircleHeaderView);

      id = R.id.tool_bar;
      // Bound directly as a Toolbar view, with no nested binding for its contents.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentEbsBinding((ConstraintLayout) rootView, appbar, collapsingToolbar,
          doctorCommunityView, floatingActionButton, binding_includeDoctorCircleHeaderView,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
