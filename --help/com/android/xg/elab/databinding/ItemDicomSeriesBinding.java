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
 * Binding for item_dicom_series. It has the same fields as the web variant but binds its own
 * layout, so this layout must keep all four child ids.
 */
public final class ItemDicomSeriesBinding implements ViewBinding {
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

  private ItemDicomSeriesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDicomSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached with parent's layout params, then added only on request. A null
   * parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ItemDicomSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dicom_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDicomSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_thumb, tv_modality, tv_num, tv_series_number. When several are missing,
    // the exception reports the first in this order.
    missingId: {
      // itemDicomHistoryParent is the root. A wrong root type throws ClassCastException before any
      // lookup.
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

      return new ItemDicomSeriesBinding((ConstraintLayout) rootView, itemDicomHistoryParent, ivThumb,
          tvModality, tvNum, tvSeriesNumber);
    }
    // id still holds the failing lookup, so the message carries its resource name, for example
    // com.android.xg.elab:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
