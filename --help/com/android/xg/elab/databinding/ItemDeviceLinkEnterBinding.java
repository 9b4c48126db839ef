package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.statelayout.StateLayout;

/**
 * Binding for item_device_link_enter. The root StateLayout is exposed both through getRoot() and
 * as stateItem.
 */
public final class ItemDeviceLinkEnterBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateLayout stateItem;

  private ItemDeviceLinkEnterBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView rv, @NonNull StateLayout stateItem) {
    this.rootView = rootView;
    this.rv = rv;
    this.stateItem = stateItem;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLinkEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params. Attaching happens afterwards and needs a non-null parent.
   */
  @NonNull
  public static ItemDeviceLinkEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_link_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLinkEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv is looked up before the root is cast, so a missing rv is reported even when the root
      // has the wrong type.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      StateLayout stateItem = (StateLayout) rootView;

      return new ItemDeviceLinkEnterBinding((StateLayout) rootView, rv, stateItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
