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
 * Binds fragment_about: a LinearLayout root holding two included layouts, each exposed as its own
 * binding.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAboutVersion2Binding includeAboutVersion2;

  @NonNull
  public final LayoutAboutVersion3Binding includeAboutVersion3;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAboutVersion2Binding includeAboutVersion2,
      @NonNull LayoutAboutVersion3Binding includeAboutVersion3) {
    this.rootView = rootView;
    this.includeAboutVersion2 = includeAboutVersion2;
    this.includeAboutVersion3 = includeAboutVersion3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without parent or attach.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. The root is added below if asked, so it is the view that gets
    // bound.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.include_about_version2;
      // The include is looked up as a plain View by its id, then handed to the included layout's
      // own bind.
      View includeAboutVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (includeAboutVersion2 == null) {
        break missingId;
      }
      // id is not updated for the nested bind, so any failure inside it comes from that call, not
      // from the throw below.
      LayoutAboutVersion2Binding binding_includeAboutVersion2 = LayoutAboutVersion2Binding.bind(includeAboutVersion2);

      id = R.id.include_about_version3;
      View includeAboutVersion3 = ViewBindings.findChildViewById(rootView, id);
      if (includeAboutVersion3 == null) {
        break missingId;
      }
      LayoutAboutVersion3Binding binding_includeAboutVersion3 = LayoutAboutVersion3Binding.bind(includeAboutVersion3);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAboutBinding((LinearLayout) rootView, binding_includeAboutVersion2,
          binding_includeAboutVersion3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
