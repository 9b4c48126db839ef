package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xg.elab.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.telnono.androidx.widget.DraggableFrameLayout;

/**
 * Holds the seven named children of activity_consulation under a ConstraintLayout root. None of
 * them is the root itself, so each must be found as a child.
 */
public final class ActivityConsulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final DraggableFrameLayout floatingChat;

  @NonNull
  public final AppCompatImageView floatingChatImg;

  @NonNull
  public final AppCompatImageView ivSwitchScreen;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityConsulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull DraggableFrameLayout floatingChat,
      @NonNull AppCompatImageView floatingChatImg, @NonNull AppCompatImageView ivSwitchScreen,
      @NonNull SegmentTabLayout tabLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.floatingChat = floatingChat;
    this.floatingChatImg = floatingChatImg;
    this.ivSwitchScreen = ivSwitchScreen;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. The view is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_consulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsulationBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID that was not found.
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the view that was absent.
    missingId: {
      // Order decides the error: fl_container is checked first and view_pager last. With several
      // missing views, only the earliest is reported.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.floating_chat;
      DraggableFrameLayout floatingChat = ViewBindings.findChildViewById(rootView, id);
      if (floatingChat == null) {
        break missingId;
      }

      id = R.id.floating_chat_img;
      AppCompatImageView floatingChatImg = ViewBindings.findChildViewById(rootView, id);
      if (floatingChatImg == null) {
        break missingId;
      }

      id = R.id.iv_switch_screen;
      AppCompatImageView ivSwitchScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchScreen == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityConsulationBinding((ConstraintLayout) rootView, flContainer, floatingChat,
          floatingChatImg, ivSwitchScreen, tabLayout, tvTitle, viewPager);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
