package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.spinner.NiceSpinner;

/**
 * Binds the views of item_grant_role_select. item is the root view itself, so item and getRoot()
 * return the same ConstraintLayout.
 */
public final class ItemGrantRoleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayoutCompat llRoleSelect;

  @NonNull
  public final NiceSpinner spinnerRole;

  @NonNull
  public final AppCompatTextView tvRoleSelectTitle;

  private ItemGrantRoleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull LinearLayoutCompat llRoleSelect,
      @NonNull NiceSpinner spinnerRole, @NonNull AppCompatTextView tvRoleSelectTitle) {
    this.rootView = rootView;
    this.item = item;
    this.llRoleSelect = llRoleSelect;
    this.spinnerRole = spinnerRole;
    this.tvRoleSelectTitle = tvRoleSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrantRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrantRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes get layout params from it, but
    // attaching is left to addView below. Without a parent those attributes are ignored.
    View root = inflater.inflate(R.layout.item_grant_role_select, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrantRoleSelectBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ll_role_select;
      LinearLayoutCompat llRoleSelect = ViewBindings.findChildViewById(rootView, id);
      if (llRoleSelect == null) {
        break missingId;
      }

      id = R.id.spinner_role;
      NiceSpinner spinnerRole = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRole == null) {
        break missingId;
      }

      id = R.id.tv_role_select_title;
      AppCompatTextView tvRoleSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleSelectTitle == null) {
        break missingId;
      }

      return new ItemGrantRoleSelectBinding((ConstraintLayout) rootView, item, llRoleSelect,
          spinnerRole, tvRoleSelectTitle);
    }
    // id still holds the first lookup that failed, so only one view is named even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
