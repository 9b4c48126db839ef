package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for activity_auth_status. Its two fields are nested bindings for included layouts, not
 * plain views.
 */
public final class ActivityAuthStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityAuthStatusFailureBinding includeAuthStatusFailure;

  @NonNull
  public final ActivityAuthStatusRuningBinding includeAuthStatusRuning;

  private ActivityAuthStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityAuthStatusFailureBinding includeAuthStatusFailure,
      @NonNull ActivityAuthStatusRuningBinding includeAuthStatusRuning) {
    this.rootView = rootView;
    this.includeAuthStatusFailure = includeAuthStatusFailure;
    this.includeAuthStatusRuning = includeAuthStatusRuning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include tag's own id is what is looked up here, so it must be set on the include in
      // the layout.
      id = R.id.include_auth_status_failure;
      View includeAuthStatusFailure = ViewBindings.findChildViewById(rootView, id);
      if (includeAuthStatusFailure == null) {
        break missingId;
      }
      // The nested bind runs immediately and throws on its own missing views. The Runing include
      // is not checked until this succeeds.
      ActivityAuthStatusFailureBinding binding_includeAuthStatusFailure = ActivityAuthStatusFailureBinding.bind(includeAuthStatusFailure);

      id = R.id.include_auth_status_runing;
      View includeAuthStatusRuning = ViewBindings.findChildViewById(rootView, id);
      if (includeAuthStatusRuning == null) {
        break missingId;
      }
      ActivityAuthStatusRuningBinding binding_includeAuthStatusRuning = ActivityAuthStatusRuningBinding.bind(includeAuthStatusRuning);

      // Root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityAuthStatusBinding((LinearLayout) rootView,
          binding_includeAuthStatusFailure, binding_includeAuthStatusRuning);
    }
    // Only the include ids are reported here. Missing views inside an include are reported by the
    // nested binding's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
