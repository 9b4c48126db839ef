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
 * Binds item_home_information. It has the same ids and fields as
 * ItemHomeInformationFragmentBinding but inflates a different layout. bind accepts any root that
 * holds these ids.
 */
public final class ItemHomeInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInformationContent;

  @NonNull
  public final ConstraintLayout parentItemHomeInformation;

  @NonNull
  public final AppCompatTextView tvInformationTitle;

  @NonNull
  public final AppCompatTextView tvTitleSub;

  private ItemHomeInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInformationContent,
      @NonNull ConstraintLayout parentItemHomeInformation,
      @NonNull AppCompatTextView tvInformationTitle, @NonNull AppCompatTextView tvTitleSub) {
    this.rootView = rootView;
    this.ivInformationContent = ivInformationContent;
    this.parentItemHomeInformation = parentItemHomeInformation;
    this.tvInformationTitle = tvInformationTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is handled below instead of by the
    // inflater.
    View root = inflater.inflate(R.layout.item_home_information, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInformationBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_information_content;
      AppCompatImageView ivInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationContent == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root of another type without the image view gets
      // the missing-view message; one with it gets ClassCastException.
      ConstraintLayout parentItemHomeInformation = (ConstraintLayout) rootView;

      id = R.id.tv_information_title;
      AppCompatTextView tvInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      AppCompatTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      return new ItemHomeInformationBinding((ConstraintLayout) rootView, ivInformationContent,
          parentItemHomeInformation, tvInformationTitle, tvTitleSub);
    }
    // Only the first missing id is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
