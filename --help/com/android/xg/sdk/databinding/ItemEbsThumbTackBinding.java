package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.telnono.androidx.widget.swipe.SwipeMenuLayout;

/**
 * Binding for a swipeable list row. The root is a SwipeMenuLayout, and swipeMenuLayoutThumbTack is
 * that same root view. All six child views are required, and a missing one makes bind throw.
 */
public final class ItemEbsThumbTackBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout itemParentThumbTack;

  @NonNull
  public final AppCompatImageView ivItemEditThumbTack;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayoutThumbTack;

  @NonNull
  public final AppCompatTextView tvItemDeleteThumbTack;

  @NonNull
  public final AppCompatTextView tvItemEditThumbTack;

  @NonNull
  public final AppCompatTextView tvThumbTackDescription;

  @NonNull
  public final AppCompatTextView tvThumbTackTime;

  private ItemEbsThumbTackBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout itemParentThumbTack, @NonNull AppCompatImageView ivItemEditThumbTack,
      @NonNull SwipeMenuLayout swipeMenuLayoutThumbTack,
      @NonNull AppCompatTextView tvItemDeleteThumbTack,
      @NonNull AppCompatTextView tvItemEditThumbTack,
      @NonNull AppCompatTextView tvThumbTackDescription,
      @NonNull AppCompatTextView tvThumbTackTime) {
    this.rootView = rootView;
    this.itemParentThumbTack = itemParentThumbTack;
    this.ivItemEditThumbTack = ivItemEditThumbTack;
    this.swipeMenuLayoutThumbTack = swipeMenuLayoutThumbTack;
    this.tvItemDeleteThumbTack = tvItemDeleteThumbTack;
    this.tvItemEditThumbTack = tvItemEditThumbTack;
    this.tvThumbTackDescription = tvThumbTackDescription;
    this.tvThumbTackTime = tvThumbTackTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbsThumbTackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbsThumbTackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The inflater never attaches the row, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ebs_thumb_tack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbsThumbTackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the exception always names the first child that could
    // not be found.
    missingId: {
      id = R.id.item_parent_thumb_tack;
      LinearLayout itemParentThumbTack = ViewBindings.findChildViewById(rootView, id);
      if (itemParentThumbTack == null) {
        break missingId;
      }

      id = R.id.iv_item_edit_thumb_tack;
      AppCompatImageView ivItemEditThumbTack = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEditThumbTack == null) {
        break missingId;
      }

      // This is the root cast rather than looked up. It happens after two lookups, so a missing
      // item_parent_thumb_tack or iv_item_edit_thumb_tack is reported before a wrong root type.
      SwipeMenuLayout swipeMenuLayoutThumbTack = (SwipeMenuLayout) rootView;

      id = R.id.tv_item_delete_thumb_tack;
      AppCompatTextView tvItemDeleteThumbTack = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeleteThumbTack == null) {
        break missingId;
      }

      id = R.id.tv_item_edit_thumb_tack;
      AppCompatTextView tvItemEditThumbTack = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditThumbTack == null) {
        break missingId;
      }

      id = R.id.tv_thumb_tack_description;
      AppCompatTextView tvThumbTackDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbTackDescription == null) {
        break missingId;
      }

      id = R.id.tv_thumb_tack_time;
      AppCompatTextView tvThumbTackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbTackTime == null) {
        break missingId;
      }

      return new ItemEbsThumbTackBinding((SwipeMenuLayout) rootView, itemParentThumbTack,
          ivItemEditThumbTack, swipeMenuLayoutThumbTack, tvItemDeleteThumbTack, tvItemEditThumbTack,
          tvThumbTackDescription, tvThumbTackTime);
    }
    // Only reached by break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
