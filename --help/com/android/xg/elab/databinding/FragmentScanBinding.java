package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.scanview.ZXingScannerView;

/**
 * Binding for fragment_scan. rootView and fragmentScanParent are the same ConstraintLayout object.
 */
public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentScanParent;

  @NonNull
  public final ZXingScannerView scannerView;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentScanParent, @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.fragmentScanParent = fragmentScanParent;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. Attaching requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before any lookup, so a root of the wrong type throws ClassCastException even
    // when scannerView exists.
    missingId: {
      // The root view itself is the fragmentScanParent layout.
      ConstraintLayout fragmentScanParent = (ConstraintLayout) rootView;

      // findChildViewById skips the root itself, so fragmentScanParent comes from the cast and
      // only scannerView is searched.
      id = R.id.scannerView;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new FragmentScanBinding((ConstraintLayout) rootView, fragmentScanParent, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
