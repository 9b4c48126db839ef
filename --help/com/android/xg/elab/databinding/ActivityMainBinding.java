package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperBottomNavigationView;

/**
 * Binds the activity_main layout: a root ConstraintLayout with a navigation view and a text view.
 * The root is also exposed as parentActivityMain.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperBottomNavigationView navView;

  @NonNull
  public final AppCompatTextView open;

  @NonNull
  public final ConstraintLayout parentActivityMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperBottomNavigationView navView, @NonNull AppCompatTextView open,
      @NonNull ConstraintLayout parentActivityMain) {
    this.rootView = rootView;
    this.navView = navView;
    this.open = open;
    this.parentActivityMain = parentActivityMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached to keep the parent's layout params; addView runs only when attachToParent
    // is true, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nav_view is checked before open, and the first missing one is the one named in the
      // exception.
      id = R.id.nav_view;
      SuperBottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.open;
      AppCompatTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // parentActivityMain is the root itself, not a child lookup, so it is passed twice and
      // always equals getRoot().
      ConstraintLayout parentActivityMain = (ConstraintLayout) rootView;

      return new ActivityMainBinding(parentActivityMain, navView, open, parentActivityMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
