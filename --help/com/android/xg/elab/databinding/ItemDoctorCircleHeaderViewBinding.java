package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for R.layout.item_doctor_circle_header_view; all four children are required, and bind
 * fails on the first one absent.
 */
public final class ItemDoctorCircleHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderAvatar;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  @NonNull
  public final AppCompatTextView ivHeaderNews;

  @NonNull
  public final View view;

  private ItemDoctorCircleHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeaderAvatar, @NonNull AppCompatImageView ivHeaderBg,
      @NonNull AppCompatTextView ivHeaderNews, @NonNull View view) {
    this.rootView = rootView;
    this.ivHeaderAvatar = ivHeaderAvatar;
    this.ivHeaderBg = ivHeaderBg;
    this.ivHeaderNews = ivHeaderNews;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorCircleHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorCircleHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets its layout params apply; addView below does the
    // attaching, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_circle_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorCircleHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    // Lookups run in field order and id is reassigned before each, so the error names the first
    // missing view, e.g. iv_header_bg when the avatar exists but the background does not.
    missingId: {
      id = R.id.iv_header_avatar;
      AppCompatImageView ivHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      AppCompatImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_header_news;
      // Result type comes from the assignment target; whatever view has ID iv_header_news must be
      // an AppCompatTextView or this throws ClassCastException.
      AppCompatTextView ivHeaderNews = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderNews == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Root cast happens only after every child is found, so a wrong root type surfaces only when
      // all IDs resolve.
      return new ItemDoctorCircleHeaderViewBinding((ConstraintLayout) rootView, ivHeaderAvatar,
          ivHeaderBg, ivHeaderNews, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
