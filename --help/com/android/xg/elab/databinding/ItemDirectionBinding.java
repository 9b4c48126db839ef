package com.android.xg.elab.databinding;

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

import com.android.xg.elab.R;
import com.telnono.androidx.widget.swipe.SwipeMenuLayout;

/**
 * Binding for item_direction, rooted in a SwipeMenuLayout. Only getRoot() exposes the root.
 * clItemParent is a LinearLayout child found by id, not the root.
 */
public final class ItemDirectionBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout clItemParent;

  @NonNull
  public final AppCompatImageView ivItemDirectionPicture;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvItemDelete;

  @NonNull
  public final AppCompatTextView tvItemDirectionName;

  @NonNull
  public final AppCompatTextView tvItemDirectionTimes;

  private ItemDirectionBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout clItemParent, @NonNull AppCompatImageView ivItemDirectionPicture,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvItemDelete,
      @NonNull AppCompatTextView tvItemDirectionName,
      @NonNull AppCompatTextView tvItemDirectionTimes) {
    this.rootView = rootView;
    this.clItemParent = clItemParent;
    this.ivItemDirectionPicture = ivItemDirectionPicture;
    this.tvDuration = tvDuration;
    this.tvItemDelete = tvItemDelete;
    this.tvItemDirectionName = tvItemDirectionName;
    this.tvItemDirectionTimes = tvItemDirectionTimes;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_* attributes are ignored, so sizing falls back to
   * whatever container later adds the view.
   */
  @NonNull
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so parent supplies layout params without attaching it.
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectionBinding bind(@NonNull View rootView) {
    int id;
    // All six children are required. Lookup stops at the first absent one and reports its id.
    missingId: {
      id = R.id.cl_item_parent;
      LinearLayout clItemParent = ViewBindings.findChildViewById(rootView, id);
      if (clItemParent == null) {
        break missingId;
      }

      id = R.id.iv_item_direction_picture;
      AppCompatImageView ivItemDirectionPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDirectionPicture == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_item_delete;
      AppCompatTextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_direction_name;
      AppCompatTextView tvItemDirectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDirectionName == null) {
        break missingId;
      }

      id = R.id.tv_item_direction_times;
      AppCompatTextView tvItemDirectionTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDirectionTimes == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing child is therefore reported
      // before a wrong root type, which would throw ClassCastException.
      return new ItemDirectionBinding((SwipeMenuLayout) rootView, clItemParent,
          ivItemDirectionPicture, tvDuration, tvItemDelete, tvItemDirectionName,
          tvItemDirectionTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
