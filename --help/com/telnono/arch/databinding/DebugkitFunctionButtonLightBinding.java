package com.telnono.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnono.arch.R;

/**
 * View binding for R.layout.debugkit_function_button_light, whose whole layout is one Button.
 */
public final class DebugkitFunctionButtonLightBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button toolsButton;

  private DebugkitFunctionButtonLightBinding(@NonNull Button rootView,
      @NonNull Button toolsButton) {
    this.rootView = rootView;
    this.toolsButton = toolsButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugkitFunctionButtonLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugkitFunctionButtonLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debugkit_function_button_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugkitFunctionButtonLightBinding bind(@NonNull View rootView) {
    // A null root throws here with the name rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toolsButton is the root itself, so both fields refer to the same Button. The cast needs a
    // Button root.
    Button toolsButton = (Button) rootView;

    return new DebugkitFunctionButtonLightBinding((Button) rootView, toolsButton);
  }
}
