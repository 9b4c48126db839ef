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
 * Binding for item_dicom_history_record. itemDicomHistoryParent and getRoot() return the same
 * ConstraintLayout.
 */
public final class ItemDicomHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemDicomHistoryParent;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemDicomHistoryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemDicomHistoryParent, @NonNull AppCompatImageView ivThumb,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.itemDicomHistoryParent = itemDicomHistoryParent;
    this.ivThumb = ivThumb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDicomHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so it is not attached twice. Parent contributes layout params,
   * and with attachToParent true it must be non-null.
   */
  @NonNull
  public static ItemDicomHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dicom_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDicomHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order iv_thumb, tv_name. The exception names the first one
    // absent, using the value left in id.
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout itemDicomHistoryParent = (ConstraintLayout) rootView;

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDicomHistoryRecordBinding((ConstraintLayout) rootView, itemDicomHistoryParent,
          ivThumb, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
