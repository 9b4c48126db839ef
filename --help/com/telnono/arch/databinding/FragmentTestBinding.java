package com.telnono.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnono.arch.R;

/**
 * Binding for fragment_test, with one required text view under a ConstraintLayout root.
 */
public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFragmentTest;

  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFragmentTest) {
    this.rootView = rootView;
    this.tvFragmentTest = tvFragmentTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is left to the flag below, so the inflated
    // root reaches bind.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any missing-view failure names tv_fragment_test. A root that is not a
    // ConstraintLayout fails the cast instead.
    missingId: {
      id = R.id.tv_fragment_test;
      AppCompatTextView tvFragmentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTest == null) {
        break missingId;
      }

      return new FragmentTestBinding((ConstraintLayout) rootView, tvFragmentTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
