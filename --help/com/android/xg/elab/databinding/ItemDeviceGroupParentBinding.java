package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SmoothCheckBox;

/**
 * Binds item_device_group_parent: a ConstraintLayout root with six required views. item and
 * getRoot() are the same object.
 */
public final class ItemDeviceGroupParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flScbGroupParent;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final AppCompatImageView ivGroupParentArrow;

  @NonNull
  public final SmoothCheckBox scbGroupParent;

  @NonNull
  public final AppCompatTextView tvConsultationStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDeviceGroupParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flScbGroupParent, @NonNull ConstraintLayout item,
      @NonNull AppCompatImageView ivGroupParentArrow, @NonNull SmoothCheckBox scbGroupParent,
      @NonNull AppCompatTextView tvConsultationStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flScbGroupParent = flScbGroupParent;
    this.item = item;
    this.ivGroupParentArrow = ivGroupParentArrow;
    this.scbGroupParent = scbGroupParent;
    this.tvConsultationStatus = tvConsultationStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGroupParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGroupParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_group_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGroupParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_scb_group_parent;
      FrameLayout flScbGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (flScbGroupParent == null) {
        break missingId;
      }

      // The root cast sits after the first lookup. A missing fl_scb_group_parent is therefore
      // reported before a wrong root type.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_group_parent_arrow;
      AppCompatImageView ivGroupParentArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupParentArrow == null) {
        break missingId;
      }

      id = R.id.scb_group_parent;
      // The result is cast to SmoothCheckBox. A view of another class under this id throws
      // ClassCastException.
      SmoothCheckBox scbGroupParent = ViewBindings.findChildViewById(rootView, id);
      if (scbGroupParent == null) {
        break missingId;
      }

      id = R.id.tv_consultation_status;
      AppCompatTextView tvConsultationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationStatus == null) {
        break missingId;
      }

      // tv_title is the same id used by ItemDeviceGroupChildBinding, so both bindings expose it as
      // tvTitle.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDeviceGroupParentBinding((ConstraintLayout) rootView, flScbGroupParent, item,
          ivGroupParentArrow, scbGroupParent, tvConsultationStatus, tvTitle);
    }
    // id holds whichever lookup failed first. Later lookups never ran, so other missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
