package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Views of dialog_layout_direction_patient_add. stv_cancel shares its ID name with other dialog
 * layouts, but the lookup is scoped to this root.
 */
public final class DialogLayoutDirectionPatientAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stvAddPatientCase;

  @NonNull
  public final ShapeTextView stvAddPatientDirection;

  @NonNull
  public final ShapeTextView stvCancel;

  private DialogLayoutDirectionPatientAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stvAddPatientCase, @NonNull ShapeTextView stvAddPatientDirection,
      @NonNull ShapeTextView stvCancel) {
    this.rootView = rootView;
    this.stvAddPatientCase = stvAddPatientCase;
    this.stvAddPatientDirection = stvAddPatientDirection;
    this.stvCancel = stvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutDirectionPatientAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDirectionPatientAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is done by addView, so the returned
    // root stays this layout's view.
    View root = inflater.inflate(R.layout.dialog_layout_direction_patient_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDirectionPatientAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it is the ID of the first view not
    // found.
    missingId: {
      id = R.id.stv_add_patient_case;
      ShapeTextView stvAddPatientCase = ViewBindings.findChildViewById(rootView, id);
      if (stvAddPatientCase == null) {
        break missingId;
      }

      id = R.id.stv_add_patient_direction;
      ShapeTextView stvAddPatientDirection = ViewBindings.findChildViewById(rootView, id);
      if (stvAddPatientDirection == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      return new DialogLayoutDirectionPatientAddBinding((LinearLayoutCompat) rootView,
          stvAddPatientCase, stvAddPatientDirection, stvCancel);
    }
    // getResourceName turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
