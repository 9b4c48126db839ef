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
 * Views of dialog_layout_direction_patient. A binding is only built when the cancel, edit and view
 * buttons are all present.
 */
public final class DialogLayoutDirectionPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvEditPatient;

  @NonNull
  public final ShapeTextView stvViewPatient;

  private DialogLayoutDirectionPatientBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView stvCancel, @NonNull ShapeTextView stvEditPatient,
      @NonNull ShapeTextView stvViewPatient) {
    this.rootView = rootView;
    this.stvCancel = stvCancel;
    this.stvEditPatient = stvEditPatient;
    this.stvViewPatient = stvViewPatient;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutDirectionPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDirectionPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater returns this layout's root. attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_direction_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDirectionPatientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // stv_cancel is checked first here, so when several views are missing it is the one reported.
    missingId: {
      id = R.id.stv_cancel;
      ShapeTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_edit_patient;
      ShapeTextView stvEditPatient = ViewBindings.findChildViewById(rootView, id);
      if (stvEditPatient == null) {
        break missingId;
      }

      id = R.id.stv_view_patient;
      ShapeTextView stvViewPatient = ViewBindings.findChildViewById(rootView, id);
      if (stvViewPatient == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayoutCompat.
      return new DialogLayoutDirectionPatientBinding((LinearLayoutCompat) rootView, stvCancel,
          stvEditPatient, stvViewPatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
