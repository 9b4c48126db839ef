package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.android.xg.elab.R;

/**
 * Binds activity_device_select, which exposes no children beyond its LinearLayoutCompat root.
 */
public final class ActivityDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityDeviceSelectBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSelectBinding bind(@NonNull View rootView) {
    // With no child lookups, the only ways to fail are this check and the cast. A null root gets a
    // plain exception named rootView, not a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDeviceSelectBinding((LinearLayoutCompat) rootView);
  }
}
