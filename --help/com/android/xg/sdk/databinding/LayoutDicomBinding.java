package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Binding for the image viewer layout. All six child views are required, and ll is a child view,
 * not the root.
 */
public final class LayoutDicomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAuto;

  @NonNull
  public final AppCompatImageView ivDicom;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AppCompatTextView tvLoading;

  private LayoutDicomBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivAuto,
      @NonNull AppCompatImageView ivDicom, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPre, @NonNull LinearLayout ll,
      @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.ivAuto = ivAuto;
    this.ivDicom = ivDicom;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ll = ll;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDicomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDicomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment is done by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dicom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDicomBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it is tried. The first missing view breaks out, and its ID is
    // used in the exception.
    missingId: {
      id = R.id.iv_auto;
      AppCompatImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_dicom;
      AppCompatImageView ivDicom = ViewBindings.findChildViewById(rootView, id);
      if (ivDicom == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      AppCompatImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups succeed. A wrong root
      // type throws ClassCastException at this point.
      return new LayoutDicomBinding((RelativeLayout) rootView, ivAuto, ivDicom, ivNext, ivPre, ll,
          tvLoading);
    }
    // Only reachable by break. id then holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
