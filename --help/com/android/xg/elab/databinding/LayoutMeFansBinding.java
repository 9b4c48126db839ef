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
 * The type Layout me fans binding.
 */
public final class LayoutMeFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutMeFans;

  private LayoutMeFansBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutMeFans) {
    this.rootView = rootView;
    this.layoutMeFans = layoutMeFans;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below so bind always gets the
    // inflated root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_me_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeFansBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is exposed as layoutMeFans, so both fields hold the same instance and
    // the layout root must be a LinearLayoutCompat.
    LinearLayoutCompat layoutMeFans = (LinearLayoutCompat) rootView;

    return new LayoutMeFansBinding((LinearLayoutCompat) rootView, layoutMeFans);
  }
}
