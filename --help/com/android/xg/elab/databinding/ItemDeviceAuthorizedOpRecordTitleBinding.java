package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds item_device_authorized_op_record_title. Its field names follow the tv_audio_manager_* ids
 * used in that layout, not the class name.
 */
public final class ItemDeviceAuthorizedOpRecordTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAudioManagerCatherRoom;

  @NonNull
  public final AppCompatTextView tvAudioManagerDevice;

  @NonNull
  public final AppCompatTextView tvAudioManagerOpUser;

  @NonNull
  public final AppCompatTextView tvAudioManagerTime;

  @NonNull
  public final AppCompatTextView tvAudioManagerUseUser;

  private ItemDeviceAuthorizedOpRecordTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAudioManagerCatherRoom,
      @NonNull AppCompatTextView tvAudioManagerDevice,
      @NonNull AppCompatTextView tvAudioManagerOpUser,
      @NonNull AppCompatTextView tvAudioManagerTime,
      @NonNull AppCompatTextView tvAudioManagerUseUser) {
    this.rootView = rootView;
    this.tvAudioManagerCatherRoom = tvAudioManagerCatherRoom;
    this.tvAudioManagerDevice = tvAudioManagerDevice;
    this.tvAudioManagerOpUser = tvAudioManagerOpUser;
    this.tvAudioManagerTime = tvAudioManagerTime;
    this.tvAudioManagerUseUser = tvAudioManagerUseUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAuthorizedOpRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAuthorizedOpRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. The manual addView below then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_authorized_op_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAuthorizedOpRecordTitleBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in field order and the first null breaks out. id then names that view, so the
    // exception points at exactly one missing id.
    missingId: {
      id = R.id.tv_audio_manager_cather_room;
      AppCompatTextView tvAudioManagerCatherRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioManagerCatherRoom == null) {
        break missingId;
      }

      id = R.id.tv_audio_manager_device;
      AppCompatTextView tvAudioManagerDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioManagerDevice == null) {
        break missingId;
      }

      id = R.id.tv_audio_manager_op_user;
      AppCompatTextView tvAudioManagerOpUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioManagerOpUser == null) {
        break missingId;
      }

      id = R.id.tv_audio_manager_time;
      AppCompatTextView tvAudioManagerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioManagerTime == null) {
        break missingId;
      }

      id = R.id.tv_audio_manager_use_user;
      AppCompatTextView tvAudioManagerUseUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioManagerUseUser == null) {
        break missingId;
      }

      // The LinearLayout cast comes last. A wrong root type surfaces as ClassCastException only
      // when every child exists.
      return new ItemDeviceAuthorizedOpRecordTitleBinding((LinearLayout) rootView,
          tvAudioManagerCatherRoom, tvAudioManagerDevice, tvAudioManagerOpUser, tvAudioManagerTime,
          tvAudioManagerUseUser);
    }
    // The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
