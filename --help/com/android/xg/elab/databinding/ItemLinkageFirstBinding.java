package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds R.layout.item_linkage_first. llItem is the root, and llNoMe is a nested LinearLayout that
 * bind requires.
 */
public final class ItemLinkageFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llNoMe;

  @NonNull
  public final TextView tvItemName;

  private ItemLinkageFirstBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llNoMe, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llNoMe = llNoMe;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkageFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens below, so the view is never
    // added twice. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_linkage_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkageFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root must be a LinearLayout. Otherwise ClassCastException is thrown before any lookup.
      LinearLayout llItem = (LinearLayout) rootView;

      // The lookup searches only the root's children, so ll_no_me must be on a descendant, not on
      // the root itself.
      id = R.id.ll_no_me;
      LinearLayout llNoMe = ViewBindings.findChildViewById(rootView, id);
      if (llNoMe == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemLinkageFirstBinding((LinearLayout) rootView, llItem, llNoMe, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
