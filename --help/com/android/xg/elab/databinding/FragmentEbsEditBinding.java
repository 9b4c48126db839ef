package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.sdk.ebs.EBSTimeAxisContainer;
import com.android.xg.sdk.ebs.EbsActionPanel;
import com.android.xg.sdk.ebs.EbsThumbTackAndMaterialActionPanel;
import com.android.xg.sdk.ebs.WidgetContainerLayout2;
import com.drake.brv.PageRefreshLayout;

/**
 * Typed handles to the views of fragment_ebs_edit. The root layout doubles as the page refresh
 * layout, so it appears twice: as rootView and as page.
 */
public final class FragmentEbsEditBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final EbsActionPanel ebsActionPanel;

  @NonNull
  public final EbsThumbTackAndMaterialActionPanel ebsActionThumbMaterialPanel;

  @NonNull
  public final EBSTimeAxisContainer ebsTimeAxisContainer;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final WidgetContainerLayout2 widgetContainer;

  private FragmentEbsEditBinding(@NonNull PageRefreshLayout rootView,
      @NonNull EbsActionPanel ebsActionPanel,
      @NonNull EbsThumbTackAndMaterialActionPanel ebsActionThumbMaterialPanel,
      @NonNull EBSTimeAxisContainer ebsTimeAxisContainer, @NonNull PageRefreshLayout page,
      @NonNull WidgetContainerLayout2 widgetContainer) {
    this.rootView = rootView;
    this.ebsActionPanel = ebsActionPanel;
    this.ebsActionThumbMaterialPanel = ebsActionThumbMaterialPanel;
    this.ebsTimeAxisContainer = ebsTimeAxisContainer;
    this.page = page;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. The view is then added
   * by hand when asked. Passing attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentEbsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ebs_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view except the root is required. The first one not found among the root's descendants
   * ends the lookups and raises a NullPointerException naming its resource.
   */
  @NonNull
  public static FragmentEbsEditBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing required view.
    int id;
    missingId: {
      id = R.id.ebs_action_panel;
      EbsActionPanel ebsActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (ebsActionPanel == null) {
        break missingId;
      }

      id = R.id.ebs_action_thumb_material_panel;
      EbsThumbTackAndMaterialActionPanel ebsActionThumbMaterialPanel = ViewBindings.findChildViewById(rootView, id);
      if (ebsActionThumbMaterialPanel == null) {
        break missingId;
      }

      id = R.id.ebs_time_axis_container;
      EBSTimeAxisContainer ebsTimeAxisContainer = ViewBindings.findChildViewById(rootView, id);
      if (ebsTimeAxisContainer == null) {
        break missingId;
      }

      // page is the root itself, cast rather than looked up, so page and getRoot() are the same
      // object. A root of any other type fails here with ClassCastException.
      PageRefreshLayout page = (PageRefreshLayout) rootView;

      id = R.id.widget_container;
      WidgetContainerLayout2 widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      return new FragmentEbsEditBinding((PageRefreshLayout) rootView, ebsActionPanel,
          ebsActionThumbMaterialPanel, ebsTimeAxisContainer, page, widgetContainer);
    }
    // id still holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
