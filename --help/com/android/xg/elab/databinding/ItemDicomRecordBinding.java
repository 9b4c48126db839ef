package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for item_dicom_record, with one required child, iv_thumb. itemDicomRealParent is the
 * root itself.
 */
public final class ItemDicomRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemDicomRealParent;

  @NonNull
  public final AppCompatImageView ivThumb;

  private ItemDicomRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemDicomRealParent, @NonNull AppCompatImageView ivThumb) {
    this.rootView = rootView;
    this.itemDicomRealParent = itemDicomRealParent;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDicomRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemDicomRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dicom_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDicomRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException, before iv_thumb is checked.
      ConstraintLayout itemDicomRealParent = (ConstraintLayout) rootView;

      id = R.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ItemDicomRecordBinding((ConstraintLayout) rootView, itemDicomRealParent, ivThumb);
    }
    // Reached only through the break, that is, only when iv_thumb is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
