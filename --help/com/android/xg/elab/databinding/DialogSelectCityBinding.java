package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds dialog_select_city: two images, city and hospital containers, three lists for province,
 * city and hospital, and three selection text views, all under a RelativeLayout root. Every field
 * is non-null once bind returns.
 */
public final class DialogSelectCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRetrun;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlHospital;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvHospital;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final AppCompatTextView tvSelectCity;

  @NonNull
  public final AppCompatTextView tvSelectHospital;

  @NonNull
  public final AppCompatTextView tvSelectProvince;

  private DialogSelectCityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRetrun,
      @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlHospital,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvHospital,
      @NonNull RecyclerView rvProvince, @NonNull AppCompatTextView tvSelectCity,
      @NonNull AppCompatTextView tvSelectHospital, @NonNull AppCompatTextView tvSelectProvince) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRetrun = ivRetrun;
    this.rlCity = rlCity;
    this.rlHospital = rlHospital;
    this.rvCity = rvCity;
    this.rvHospital = rvHospital;
    this.rvProvince = rvProvince;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectHospital = tvSelectHospital;
    this.tvSelectProvince = tvSelectProvince;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot().
   */
  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The root is attached below if requested, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_select_city, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Ten lookups run in order. The first missing one ends the block and is the only id named in
    // the exception, even if later ones are missing too.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is spelled iv_retrun and must match the layout exactly as written.
      id = R.id.iv_retrun;
      AppCompatImageView ivRetrun = ViewBindings.findChildViewById(rootView, id);
      if (ivRetrun == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_hospital;
      RelativeLayout rlHospital = ViewBindings.findChildViewById(rootView, id);
      if (rlHospital == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_hospital;
      RecyclerView rvHospital = ViewBindings.findChildViewById(rootView, id);
      if (rvHospital == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView rvProvince = ViewBindings.findChildViewById(rootView, id);
      if (rvProvince == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      AppCompatTextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_select_hospital;
      AppCompatTextView tvSelectHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHospital == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      AppCompatTextView tvSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogSelectCityBinding((RelativeLayout) rootView, ivClose, ivRetrun, rlCity,
          rlHospital, rvCity, rvHospital, rvProvince, tvSelectCity, tvSelectHospital,
          tvSelectProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
