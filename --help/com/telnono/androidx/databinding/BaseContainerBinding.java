package com.telnono.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.androidx.R;

/**
 * Binding for base_container, whose root doubles as the outmost container.
 */
public final class BaseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogplusContentContainer;

  @NonNull
  public final FrameLayout dialogplusOutmostContainer;

  private BaseContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogplusContentContainer,
      @NonNull FrameLayout dialogplusOutmostContainer) {
    this.rootView = rootView;
    this.dialogplusContentContainer = dialogplusContentContainer;
    this.dialogplusOutmostContainer = dialogplusOutmostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContainerBinding bind(@NonNull View rootView) {
    // There is no labeled block here because only one child lookup can fail, so it throws
    // directly.
    int id;

    id = R.id.dialogplus_content_container;
    FrameLayout dialogplusContentContainer = ViewBindings.findChildViewById(rootView, id);
    if (dialogplusContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The outmost container is the root view itself, not a child. This field and getRoot() return
    // the same object, and the root must be a FrameLayout.
    FrameLayout dialogplusOutmostContainer = (FrameLayout) rootView;

    return new BaseContainerBinding((FrameLayout) rootView, dialogplusContentContainer,
        dialogplusOutmostContainer);
  }
}
