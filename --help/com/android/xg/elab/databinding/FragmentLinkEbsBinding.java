package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for fragment_link_ebs. Here ll is a ConstraintLayout, whereas the same id in
 * fragment_link_elab is a LinearLayoutCompat. Each binding types the id by its own layout.
 */
public final class FragmentLinkEbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayoutCompat llEbsAddPatient;

  @NonNull
  public final LinearLayoutCompat llEbsPatientDataAnalysis;

  @NonNull
  public final LinearLayoutCompat llEbsPatientDir;

  @NonNull
  public final LinearLayoutCompat llEbsPatientSucai;

  private FragmentLinkEbsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ll,
      @NonNull LinearLayoutCompat llEbsAddPatient,
      @NonNull LinearLayoutCompat llEbsPatientDataAnalysis,
      @NonNull LinearLayoutCompat llEbsPatientDir,
      @NonNull LinearLayoutCompat llEbsPatientSucai) {
    this.rootView = rootView;
    this.ll = ll;
    this.llEbsAddPatient = llEbsAddPatient;
    this.llEbsPatientDataAnalysis = llEbsPatientDataAnalysis;
    this.llEbsPatientDir = llEbsPatientDir;
    this.llEbsPatientSucai = llEbsPatientSucai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkEbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkEbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below so bind sees the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_link_ebs, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkEbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first missing view ends the lookups, and only that id is named in the exception.
    missingId: {
      id = R.id.ll;
      // Changing ll's view class in this layout requires the field type to change with it.
      // Otherwise the assignment throws ClassCastException.
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_ebs_add_patient;
      LinearLayoutCompat llEbsAddPatient = ViewBindings.findChildViewById(rootView, id);
      if (llEbsAddPatient == null) {
        break missingId;
      }

      id = R.id.ll_ebs_patient_data_analysis;
      LinearLayoutCompat llEbsPatientDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llEbsPatientDataAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_ebs_patient_dir;
      LinearLayoutCompat llEbsPatientDir = ViewBindings.findChildViewById(rootView, id);
      if (llEbsPatientDir == null) {
        break missingId;
      }

      id = R.id.ll_ebs_patient_sucai;
      LinearLayoutCompat llEbsPatientSucai = ViewBindings.findChildViewById(rootView, id);
      if (llEbsPatientSucai == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentLinkEbsBinding((ConstraintLayout) rootView, ll, llEbsAddPatient,
          llEbsPatientDataAnalysis, llEbsPatientDir, llEbsPatientSucai);
    }
    // id holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
