package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.DoctorCommunityView;

/**
 * Typed handles to fragment_ebs_user_circle_publish: a ConstraintLayout root with a single
 * community view.
 */
public final class FragmentEbsUserCirclePublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DoctorCommunityView doctorCommunityView;

  private FragmentEbsUserCirclePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull DoctorCommunityView doctorCommunityView) {
    this.rootView = rootView;
    this.doctorCommunityView = doctorCommunityView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbsUserCirclePublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params. Adding happens afterwards and only when attachToParent is
   * true, so a null parent is allowed only with false.
   */
  @NonNull
  public static FragmentEbsUserCirclePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ebs_user_circle_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * doctor_community_view is the one required view. If it is absent, the error names it.
   */
  @NonNull
  public static FragmentEbsUserCirclePublishBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing required view.
    int id;
    missingId: {
      id = R.id.doctor_community_view;
      DoctorCommunityView doctorCommunityView = ViewBindings.findChildViewById(rootView, id);
      if (doctorCommunityView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentEbsUserCirclePublishBinding((ConstraintLayout) rootView, doctorCommunityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
