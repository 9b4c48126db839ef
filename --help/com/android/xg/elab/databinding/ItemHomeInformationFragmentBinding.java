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
 * Binds item_home_information_fragment. It has the same fields and ids as
 * ItemHomeInformationBinding, so either bind works on a root holding these ids, whichever layout
 * it came from.
 */
public final class ItemHomeInformationFragmentBinding implements ViewBinding {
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

  private ItemHomeInformationFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params, while attachment waits
    // for the check below.
    View root = inflater.inflate(R.layout.item_home_information_fragment, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInformationFragmentBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_information_content;
      AppCompatImageView ivInformationContent = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationContent == null) {
        break missingId;
      }

      // parentItemHomeInformation is the root itself. The cast throws ClassCastException unless
      // the root is a ConstraintLayout, but only after the image view lookup succeeds.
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

      return new ItemHomeInformationFragmentBinding((ConstraintLayout) rootView,
          ivInformationContent, parentItemHomeInformation, tvInformationTitle, tvTitleSub);
    }
    // The exception names one view only, the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
