package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for R.layout.item_doctor_circle_user_header_view; seven required children, each looked
 * up by ID under the ConstraintLayout root.
 */
public final class ItemDoctorCircleUserHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCertified;

  @NonNull
  public final AppCompatImageView ivHeaderAvatar;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  @NonNull
  public final AppCompatTextView tvDoctorPosition;

  @NonNull
  public final AppCompatTextView tvDoctorUserName;

  @NonNull
  public final AppCompatTextView tvPraiseCount;

  @NonNull
  public final AppCompatTextView tvViewCount;

  private ItemDoctorCircleUserHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCertified, @NonNull AppCompatImageView ivHeaderAvatar,
      @NonNull AppCompatImageView ivHeaderBg, @NonNull AppCompatTextView tvDoctorPosition,
      @NonNull AppCompatTextView tvDoctorUserName, @NonNull AppCompatTextView tvPraiseCount,
      @NonNull AppCompatTextView tvViewCount) {
    this.rootView = rootView;
    this.icCertified = icCertified;
    this.ivHeaderAvatar = ivHeaderAvatar;
    this.ivHeaderBg = ivHeaderBg;
    this.tvDoctorPosition = tvDoctorPosition;
    this.tvDoctorUserName = tvDoctorUserName;
    this.tvPraiseCount = tvPraiseCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorCircleUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorCircleUserHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; addView does the attaching, so attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_doctor_circle_user_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorCircleUserHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    // id tracks the lookup in progress and any null jumps past the return with id still set. With
    // ic_certified present and tv_praise_count absent, the error names tv_praise_count even if
    // tv_view_count is absent too.
    missingId: {
      id = R.id.ic_certified;
      // Result type comes from the assignment target; a view of another class under this ID throws
      // ClassCastException instead of the missing-ID error.
      AppCompatImageView icCertified = ViewBindings.findChildViewById(rootView, id);
      if (icCertified == null) {
        break missingId;
      }

      id = R.id.iv_header_avatar;
      AppCompatImageView ivHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      AppCompatImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.tv_doctor_position;
      AppCompatTextView tvDoctorPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorPosition == null) {
        break missingId;
      }

      id = R.id.tv_doctor_user_name;
      AppCompatTextView tvDoctorUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorUserName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      AppCompatTextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      AppCompatTextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Constructor runs only once all seven views are found, so no partly filled binding is ever
      // returned.
      return new ItemDoctorCircleUserHeaderViewBinding((ConstraintLayout) rootView, icCertified,
          ivHeaderAvatar, ivHeaderBg, tvDoctorPosition, tvDoctorUserName, tvPraiseCount,
          tvViewCount);
    }
    // Resolved only on the failure path, so a successful bind never pays for the name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
