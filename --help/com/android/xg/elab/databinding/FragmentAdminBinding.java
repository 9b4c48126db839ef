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
import com.telnono.androidx.widget.SuperTextView;

/**
 * Holds the four SuperTextView rows of fragment_admin; all four must exist for bind to succeed.
 */
@SuppressWarnings("ALL")
public final class FragmentAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SuperTextView stvDeviceAuthorization;

  @NonNull
  public final SuperTextView stvDeviceOpRecord;

  @NonNull
  public final SuperTextView stvTrtcAudioManager;

  @NonNull
  public final SuperTextView stvTrtcAudioManagerOpRecord;

  private FragmentAdminBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SuperTextView stvDeviceAuthorization, @NonNull SuperTextView stvDeviceOpRecord,
      @NonNull SuperTextView stvTrtcAudioManager,
      @NonNull SuperTextView stvTrtcAudioManagerOpRecord) {
    this.rootView = rootView;
    this.stvDeviceAuthorization = stvDeviceAuthorization;
    this.stvDeviceOpRecord = stvDeviceOpRecord;
    this.stvTrtcAudioManager = stvTrtcAudioManager;
    this.stvTrtcAudioManagerOpRecord = stvTrtcAudioManagerOpRecord;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens below, so the root is
    // added exactly once.
    View root = inflater.inflate(R.layout.fragment_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order stv_device_authorization, stv_device_op_record, stv_trtc_audio_manager,
    // stv_trtc_audio_manager_op_record; the first absent one is reported.
    missingId: {
      id = R.id.stv_device_authorization;
      SuperTextView stvDeviceAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceAuthorization == null) {
        break missingId;
      }

      id = R.id.stv_device_op_record;
      SuperTextView stvDeviceOpRecord = ViewBindings.findChildViewById(rootView, id);
      if (stvDeviceOpRecord == null) {
        break missingId;
      }

      id = R.id.stv_trtc_audio_manager;
      SuperTextView stvTrtcAudioManager = ViewBindings.findChildViewById(rootView, id);
      if (stvTrtcAudioManager == null) {
        break missingId;
      }

      id = R.id.stv_trtc_audio_manager_op_record;
      SuperTextView stvTrtcAudioManagerOpRecord = ViewBindings.findChildViewById(rootView, id);
      if (stvTrtcAudioManagerOpRecord == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new FragmentAdminBinding((LinearLayoutCompat) rootView, stvDeviceAuthorization,
          stvDeviceOpRecord, stvTrtcAudioManager, stvTrtcAudioManagerOpRecord);
    }
    // id still holds the failed lookup, so getResourceName yields its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
