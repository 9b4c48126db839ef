package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Binds item_home_information_short. cl is found by id under the root, so it is a different
 * ConstraintLayout from the one getRoot() returns.
 */
public final class ItemHomeInformationShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final PageRefreshLayout pageInformation;

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final AppCompatTextView tvInformationMore;

  private ItemHomeInformationShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull PageRefreshLayout pageInformation,
      @NonNull RecyclerView rvInformation, @NonNull AppCompatTextView tvInformationMore) {
    this.rootView = rootView;
    this.cl = cl;
    this.pageInformation = pageInformation;
    this.rvInformation = rvInformation;
    this.tvInformationMore = tvInformationMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeInformationShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInformationShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; attaching is done below, and only on
    // request.
    View root = inflater.inflate(R.layout.item_home_information_short, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInformationShortBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl;
      // Each lookup searches all views below rootView, not only direct children, but never
      // rootView itself. The root therefore cannot stand in for cl.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.page_information;
      PageRefreshLayout pageInformation = ViewBindings.findChildViewById(rootView, id);
      if (pageInformation == null) {
        break missingId;
      }

      id = R.id.rv_information;
      RecyclerView rvInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvInformation == null) {
        break missingId;
      }

      id = R.id.tv_information_more;
      AppCompatTextView tvInformationMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationMore == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root of another type then
      // fails with ClassCastException.
      return new ItemHomeInformationShortBinding((ConstraintLayout) rootView, cl, pageInformation,
          rvInformation, tvInformationMore);
    }
    // id holds the first lookup that returned null, so later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
