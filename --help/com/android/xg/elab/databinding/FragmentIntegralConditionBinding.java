package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Typed references to the views of fragment_integral_condition, looked up once in bind. Every
 * field is non-null because bind refuses to build an instance when any listed view is absent.
 */
public final class FragmentIntegralConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat dropDownMenu;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvCatheterRoom;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvDiscipline;

  @NonNull
  public final AppCompatTextView tvHospital;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final AppCompatTextView tvType;

  private FragmentIntegralConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat dropDownMenu, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvCatheterRoom,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvDiscipline,
      @NonNull AppCompatTextView tvHospital, @NonNull AppCompatTextView tvProvince,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.page = page;
    this.rv = rv;
    this.tvCatheterRoom = tvCatheterRoom;
    this.tvCity = tvCity;
    this.tvDiscipline = tvDiscipline;
    this.tvHospital = tvHospital;
    this.tvProvince = tvProvince;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply the root's layout
    // params. Attaching is done by hand afterwards, so bind always receives the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_integral_condition, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralConditionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block. Only the earliest missing id in this order
    // is reported, even when several views are absent.
    missingId: {
      id = R.id.drop_down_menu;
      LinearLayoutCompat dropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_catheter_room;
      AppCompatTextView tvCatheterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCatheterRoom == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_discipline;
      AppCompatTextView tvDiscipline = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscipline == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      AppCompatTextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_province;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding a view of another type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentIntegralConditionBinding((LinearLayout) rootView, dropDownMenu, page, rv,
          tvCatheterRoom, tvCity, tvDiscipline, tvHospital, tvProvince, tvType);
    }
    // id still holds the lookup that failed, so the message names that resource. For example, an
    // absent tv_city is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
