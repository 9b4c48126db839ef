package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Holds the root and nine child rows of layout_ebs_action_panel. An instance is built only after
 * every row has been found, so none of the public fields is ever null.
 */
public final class LayoutEbsActionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelAddThumbTack;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelChangeBackground;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelOpenMaterial;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelOpenPatient;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelPatientExit;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelSavePatient;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelSelectDevice;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelSharePatient;

  @NonNull
  public final LinearLayoutCompat llEbsActionPanelShrink;

  private LayoutEbsActionPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llEbsActionPanelAddThumbTack,
      @NonNull LinearLayoutCompat llEbsActionPanelChangeBackground,
      @NonNull LinearLayoutCompat llEbsActionPanelOpenMaterial,
      @NonNull LinearLayoutCompat llEbsActionPanelOpenPatient,
      @NonNull LinearLayoutCompat llEbsActionPanelPatientExit,
      @NonNull LinearLayoutCompat llEbsActionPanelSavePatient,
      @NonNull LinearLayoutCompat llEbsActionPanelSelectDevice,
      @NonNull LinearLayoutCompat llEbsActionPanelSharePatient,
      @NonNull LinearLayoutCompat llEbsActionPanelShrink) {
    this.rootView = rootView;
    this.llEbsActionPanelAddThumbTack = llEbsActionPanelAddThumbTack;
    this.llEbsActionPanelChangeBackground = llEbsActionPanelChangeBackground;
    this.llEbsActionPanelOpenMaterial = llEbsActionPanelOpenMaterial;
    this.llEbsActionPanelOpenPatient = llEbsActionPanelOpenPatient;
    this.llEbsActionPanelPatientExit = llEbsActionPanelPatientExit;
    this.llEbsActionPanelSavePatient = llEbsActionPanelSavePatient;
    this.llEbsActionPanelSelectDevice = llEbsActionPanelSelectDevice;
    this.llEbsActionPanelSharePatient = llEbsActionPanelSharePatient;
    this.llEbsActionPanelShrink = llEbsActionPanelShrink;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEbsActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root. The caller
    // must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEbsActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent.
    // The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_ebs_action_panel, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEbsActionPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks to the throw below while id still holds the ID just tried. That is
    // how the message names the right view.
    missingId: {
      id = R.id.ll_ebs_action_panel_add_thumb_tack;
      // Only descendants of rootView are searched, never rootView itself.
      LinearLayoutCompat llEbsActionPanelAddThumbTack = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelAddThumbTack == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_change_background;
      LinearLayoutCompat llEbsActionPanelChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelChangeBackground == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_open_material;
      LinearLayoutCompat llEbsActionPanelOpenMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelOpenMaterial == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_open_patient;
      LinearLayoutCompat llEbsActionPanelOpenPatient = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelOpenPatient == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_patient_exit;
      LinearLayoutCompat llEbsActionPanelPatientExit = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelPatientExit == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_save_patient;
      LinearLayoutCompat llEbsActionPanelSavePatient = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelSavePatient == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_select_device;
      LinearLayoutCompat llEbsActionPanelSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelSelectDevice == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_share_patient;
      LinearLayoutCompat llEbsActionPanelSharePatient = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelSharePatient == null) {
        break missingId;
      }

      id = R.id.ll_ebs_action_panel_shrink;
      LinearLayoutCompat llEbsActionPanelShrink = ViewBindings.findChildViewById(rootView, id);
      if (llEbsActionPanelShrink == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new LayoutEbsActionPanelBinding((LinearLayoutCompat) rootView,
          llEbsActionPanelAddThumbTack, llEbsActionPanelChangeBackground,
          llEbsActionPanelOpenMaterial, llEbsActionPanelOpenPatient, llEbsActionPanelPatientExit,
          llEbsActionPanelSavePatient, llEbsActionPanelSelectDevice, llEbsActionPanelSharePatient,
          llEbsActionPanelShrink);
    }
    // Converts the numeric ID into its resource name so the exception names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
