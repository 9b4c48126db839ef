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
import com.android.xg.elab.business.ebs.community.DoctorCommunityView;

/**
 * Binds the activity_ebs_circle_news_details layout: a root LinearLayout and one required
 * DoctorCommunityView. Instances are made only through inflate or bind.
 */
public final class ActivityEbsCircleNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoctorCommunityView doctorCommunityView;

  private ActivityEbsCircleNewsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorCommunityView doctorCommunityView) {
    this.rootView = rootView;
    this.doctorCommunityView = doctorCommunityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbsCircleNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbsCircleNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. If attachToParent is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_ebs_circle_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbsCircleNewsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.doctor_community_view;
      DoctorCommunityView doctorCommunityView = ViewBindings.findChildViewById(rootView, id);
      if (doctorCommunityView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEbsCircleNewsDetailsBinding((LinearLayout) rootView, doctorCommunityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
