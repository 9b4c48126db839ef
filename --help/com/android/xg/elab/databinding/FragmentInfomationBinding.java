package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Binds fragment_infomation. page_information is expected to be a PageRefreshLayout here, while
 * FragmentInfomationDetailsBinding expects the same id to be a FrameLayout. The expected type
 * belongs to each layout, not to the id.
 */
public final class FragmentInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout pageInformation;

  @NonNull
  public final RecyclerView rvInformation;

  private FragmentInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout pageInformation, @NonNull RecyclerView rvInformation) {
    this.rootView = rootView;
    this.pageInformation = pageInformation;
    this.rvInformation = rvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the return value is the inflated root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfomationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The found view is cast to PageRefreshLayout on assignment. A view of another type under
      // this id throws ClassCastException rather than breaking out.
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

      // The root must be a LinearLayout.
      return new FragmentInfomationBinding((LinearLayout) rootView, pageInformation, rvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
