package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.modules.contact.ContactLayout;
import com.drake.statelayout.StateLayout;

/**
 * Binding for fragment_dialog_mails. getRoot() and state return the same StateLayout object.
 */
public final class FragmentDialogMailsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final ContactLayout timContactLayout;

  private FragmentDialogMailsBinding(@NonNull StateLayout rootView, @NonNull RelativeLayout ll,
      @NonNull StateLayout state, @NonNull ContactLayout timContactLayout) {
    this.rootView = rootView;
    this.ll = ll;
    this.state = state;
    this.timContactLayout = timContactLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps a non-null parent's layout params while leaving the attach to the explicit step
    // below.
    View root = inflater.inflate(R.layout.fragment_dialog_mails, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMailsBinding bind(@NonNull View rootView) {
    int id;
    // ll is looked up before the root cast. A missing ll is reported even when the root type is
    // also wrong.
    missingId: {
      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root view itself is the state layout
      StateLayout state = (StateLayout) rootView;

      // state needs no lookup, so only ll or tim_contact_layout can ever be named as missing.
      id = R.id.tim_contact_layout;
      ContactLayout timContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (timContactLayout == null) {
        break missingId;
      }

      // Repeats the cast already done for state. A non-StateLayout root has already thrown
      // ClassCastException above.
      return new FragmentDialogMailsBinding((StateLayout) rootView, ll, state, timContactLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
