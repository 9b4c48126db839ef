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
import com.telnono.androidx.widget.BreadCrumbsView;

/**
 * Binds the activity_ebs_material layout: a root LinearLayout holding one required
 * BreadCrumbsView.
 */
public final class ActivityEbsMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreadCrumbsView breadCrumbs;

  private ActivityEbsMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull BreadCrumbsView breadCrumbs) {
    this.rootView = rootView;
    this.breadCrumbs = breadCrumbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbsMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbsMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflating, so the parent's layout params still apply. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ebs_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbsMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only below the root, so a root that itself carries this ID is not
      // matched.
      id = R.id.breadCrumbs;
      BreadCrumbsView breadCrumbs = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbs == null) {
        break missingId;
      }

      return new ActivityEbsMaterialBinding((LinearLayout) rootView, breadCrumbs);
    }
    // Reached only through the break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
