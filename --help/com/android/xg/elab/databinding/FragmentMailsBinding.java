package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.tencent.im.modules.contact.ContactLayout;
import com.drake.statelayout.StateLayout;

/**
 * Binding for R.layout.fragment_mails. The layout's root is the StateLayout, so state and getRoot
 * return the same object.
 */
public final class FragmentMailsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final ContactLayout timContactLayout;

  private FragmentMailsBinding(@NonNull StateLayout rootView, @NonNull StateLayout state,
      @NonNull ContactLayout timContactLayout) {
    this.rootView = rootView;
    this.state = state;
    this.timContactLayout = timContactLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another type throws ClassCastException before
   * a missing child is reported.
   */
  @NonNull
  public static FragmentMailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    StateLayout state = (StateLayout) rootView;

    int id;
    missingId: {
      id = R.id.tim_contact_layout;
      // This is the only child that must be present. The binding fails if it is missing from any
      // layout variant.
      ContactLayout timContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (timContactLayout == null) {
        break missingId;
      }

      return new FragmentMailsBinding((StateLayout) rootView, state, timContactLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
