package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds fragment_add_friends: edit fields for remarks, wording and user id in a LinearLayout root.
 */
public final class FragmentAddFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText addRemarks;

  @NonNull
  public final AppCompatEditText addWording;

  @NonNull
  public final AppCompatEditText userId;

  private FragmentAddFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText addRemarks, @NonNull AppCompatEditText addWording,
      @NonNull AppCompatEditText userId) {
    this.rootView = rootView;
    this.addRemarks = addRemarks;
    this.addWording = addWording;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach.
   */
  @NonNull
  public static FragmentAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, so the layout root is returned.
    View root = inflater.inflate(R.layout.fragment_add_friends, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // The first missing edit field, in the order add_remarks, add_wording, user_id, is the one
    // named in the exception.
    missingId: {
      id = R.id.add_remarks;
      AppCompatEditText addRemarks = ViewBindings.findChildViewById(rootView, id);
      if (addRemarks == null) {
        break missingId;
      }

      id = R.id.add_wording;
      AppCompatEditText addWording = ViewBindings.findChildViewById(rootView, id);
      if (addWording == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatEditText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAddFriendsBinding((LinearLayout) rootView, addRemarks, addWording,
          userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
