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
 * Binds R.layout.include_item_doctor_circle_eye_tool_bar. All six views are required, and bind()
 * throws before returning a partial binding.
 */
public final class IncludeItemDoctorCircleEyeToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvEyeViewCount;

  /**
   * Private: instances exist only after bind() found every view.
   */
  private IncludeItemDoctorCircleEyeToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivFavourite, @NonNull AppCompatImageView ivPraise,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvEyeViewCount) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivEye = ivEye;
    this.ivFavourite = ivFavourite;
    this.ivPraise = ivPraise;
    this.ivShare = ivShare;
    this.tvEyeViewCount = tvEyeViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are ignored, which matters if this toolbar is
   * placed into a container later.
   */
  @NonNull
  public static IncludeItemDoctorCircleEyeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemDoctorCircleEyeToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned. The parent is used only for LayoutParams,
    // and adding happens below.
    View root = inflater.inflate(R.layout.include_item_doctor_circle_eye_tool_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemDoctorCircleEyeToolBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are checked in this order, and the first null stops the search. id still holds that
    // view's ID and is used for the message after the block.
    missingId: {
      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      AppCompatImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      AppCompatImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_eye_view_count;
      AppCompatTextView tvEyeViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeViewCount == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a ConstraintLayout.
      return new IncludeItemDoctorCircleEyeToolBarBinding((ConstraintLayout) rootView, ivComment,
          ivEye, ivFavourite, ivPraise, ivShare, tvEyeViewCount);
    }
    // Only reached through break, for example "<package>:id/tv_eye_view_count" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
