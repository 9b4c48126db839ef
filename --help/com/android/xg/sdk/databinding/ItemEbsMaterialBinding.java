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
 * Binding for a swipeable list row. The root is a SwipeMenuLayout, and swipeMenuLayoutMaterial
 * refers to that same root view. bind throws if any of the six child IDs is absent.
 */
public final class ItemEbsMaterialBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout itemParentMaterial;

  @NonNull
  public final AppCompatImageView ivItemEditMaterial;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayoutMaterial;

  @NonNull
  public final AppCompatTextView tvItemDeleteMaterial;

  @NonNull
  public final AppCompatTextView tvItemEditMaterial;

  @NonNull
  public final AppCompatTextView tvMaterialName;

  @NonNull
  public final AppCompatTextView tvMaterialType;

  private ItemEbsMaterialBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout itemParentMaterial, @NonNull AppCompatImageView ivItemEditMaterial,
      @NonNull SwipeMenuLayout swipeMenuLayoutMaterial,
      @NonNull AppCompatTextView tvItemDeleteMaterial,
      @NonNull AppCompatTextView tvItemEditMaterial, @NonNull AppCompatTextView tvMaterialName,
      @NonNull AppCompatTextView tvMaterialType) {
    this.rootView = rootView;
    this.itemParentMaterial = itemParentMaterial;
    this.ivItemEditMaterial = ivItemEditMaterial;
    this.swipeMenuLayoutMaterial = swipeMenuLayoutMaterial;
    this.tvItemDeleteMaterial = tvItemDeleteMaterial;
    this.tvItemEditMaterial = tvItemEditMaterial;
    this.tvMaterialName = tvMaterialName;
    this.tvMaterialType = tvMaterialType;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbsMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbsMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens solely through
    // addView, which throws NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.item_ebs_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbsMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. The first missing child ends the block, and later lookups
    // never run.
    missingId: {
      id = R.id.item_parent_material;
      LinearLayout itemParentMaterial = ViewBindings.findChildViewById(rootView, id);
      if (itemParentMaterial == null) {
        break missingId;
      }

      id = R.id.iv_item_edit_material;
      AppCompatImageView ivItemEditMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivItemEditMaterial == null) {
        break missingId;
      }

      // No lookup is made for this view: the root itself is cast. A root that is not a
      // SwipeMenuLayout throws ClassCastException, but only after the first two lookups succeed.
      SwipeMenuLayout swipeMenuLayoutMaterial = (SwipeMenuLayout) rootView;

      id = R.id.tv_item_delete_material;
      AppCompatTextView tvItemDeleteMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeleteMaterial == null) {
        break missingId;
      }

      id = R.id.tv_item_edit_material;
      AppCompatTextView tvItemEditMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEditMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_name;
      AppCompatTextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_material_type;
      AppCompatTextView tvMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialType == null) {
        break missingId;
      }

      return new ItemEbsMaterialBinding((SwipeMenuLayout) rootView, itemParentMaterial,
          ivItemEditMaterial, swipeMenuLayoutMaterial, tvItemDeleteMaterial, tvItemEditMaterial,
          tvMaterialName, tvMaterialType);
    }
    // Only reached via break. getResourceName turns the missing ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
