package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xg.tencent.R;

/**
 * tim_chat_input_layout_more exposes only its root. No children are bound, so bind never fails on
 * a missing id.
 */
public final class TimChatInputLayoutMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TimChatInputLayoutMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimChatInputLayoutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimChatInputLayoutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tim_chat_input_layout_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimChatInputLayoutMoreBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new TimChatInputLayoutMoreBinding((LinearLayout) rootView);
  }
}
