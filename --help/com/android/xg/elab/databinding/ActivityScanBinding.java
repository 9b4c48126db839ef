package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds the activity_scan layout: a root LinearLayout with two included layouts, each wrapped in
 * its own binding. The root is also exposed as parentActivityMain.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentScanBinding includeScan;

  @NonNull
  public final FragmentScanLoginBinding includeScanLogin;

  @NonNull
  public final LinearLayout parentActivityMain;

  private ActivityScanBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentScanBinding includeScan, @NonNull FragmentScanLoginBinding includeScanLogin,
      @NonNull LinearLayout parentActivityMain) {
    this.rootView = rootView;
    this.includeScan = includeScan;
    this.includeScanLogin = includeScanLogin;
    this.parentActivityMain = parentActivityMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found by its include ID and then bound as a nested layout.
      id = R.id.include_scan;
      View includeScan = ViewBindings.findChildViewById(rootView, id);
      if (includeScan == null) {
        break missingId;
      }
      // The nested bind runs before include_scan_login is looked up. A missing view inside
      // include_scan therefore throws from the nested binding first.
      FragmentScanBinding binding_includeScan = FragmentScanBinding.bind(includeScan);

      id = R.id.include_scan_login;
      View includeScanLogin = ViewBindings.findChildViewById(rootView, id);
      if (includeScanLogin == null) {
        break missingId;
      }
      FragmentScanLoginBinding binding_includeScanLogin = FragmentScanLoginBinding.bind(includeScanLogin);

      // parentActivityMain is the root view itself, so it is always the same object as getRoot().
      LinearLayout parentActivityMain = (LinearLayout) rootView;

      return new ActivityScanBinding((LinearLayout) rootView, binding_includeScan,
          binding_includeScanLogin, parentActivityMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
