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
 * Binding for item_dicom_series_web. It has the same fields as the non-web series item, but the
 * ids are resolved in item_dicom_series_web, so both layouts must define them.
 */
public final class ItemDicomSeriesWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemDicomHistoryParent;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatTextView tvModality;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvSeriesNumber;

  private ItemDicomSeriesWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemDicomHistoryParent, @NonNull AppCompatImageView ivThumb,
      @NonNull AppCompatTextView tvModality, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvSeriesNumber) {
    this.rootView = rootView;
    this.itemDicomHistoryParent = itemDicomHistoryParent;
    this.ivThumb = ivThumb;
    this.tvModality = tvModality;
    this.tvNum = tvNum;
    this.tvSeriesNumber = tvSeriesNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDicomSeriesWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only lends layout params during inflation. The root is attached afterwards, and only
   * when asked, which needs a non-null parent.
   */
  @NonNull
  public static ItemDicomSeriesWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dicom_series_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDicomSeriesWebBinding bind(@NonNull View rootView) {
    int id;
    // All four children are required. The first null result stops the lookups, and the remaining
    // ids are never checked.
    missingId: {
      // The root doubles as itemDicomHistoryParent. A root that is not a ConstraintLayout fails
      // with ClassCastException here.
      ConstraintLayout itemDicomHistoryParent = (ConstraintLayout) rootView;

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_modality;
      AppCompatTextView tvModality = ViewBindings.findChildViewById(rootView, id);
      if (tvModality == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_series_number;
      AppCompatTextView tvSeriesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesNumber == null) {
        break missingId;
      }

      return new ItemDicomSeriesWebBinding((ConstraintLayout) rootView, itemDicomHistoryParent,
          ivThumb, tvModality, tvNum, tvSeriesNumber);
    }
    // The name comes from the id left by the failed lookup, for example
    // com.android.xg.elab:id/tv_series_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
