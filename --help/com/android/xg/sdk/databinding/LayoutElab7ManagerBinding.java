package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;
import com.android.xg.sdk.play.HikVision7VideoView;

/**
 * Binding for layout_elab7_manager. Its root must be a ConstraintLayout holding the banner view
 * and six numbered HikVision7VideoView children, all of them required.
 */
public final class LayoutElab7ManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HikVision7VideoView hkBanner;

  @NonNull
  public final HikVision7VideoView hkTextureview1;

  @NonNull
  public final HikVision7VideoView hkTextureview2;

  @NonNull
  public final HikVision7VideoView hkTextureview3;

  @NonNull
  public final HikVision7VideoView hkTextureview4;

  @NonNull
  public final HikVision7VideoView hkTextureview5;

  @NonNull
  public final HikVision7VideoView hkTextureview6;

  @NonNull
  public final ConstraintLayout managerConstraintParent;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutElab7ManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HikVision7VideoView hkBanner, @NonNull HikVision7VideoView hkTextureview1,
      @NonNull HikVision7VideoView hkTextureview2, @NonNull HikVision7VideoView hkTextureview3,
      @NonNull HikVision7VideoView hkTextureview4, @NonNull HikVision7VideoView hkTextureview5,
      @NonNull HikVision7VideoView hkTextureview6,
      @NonNull ConstraintLayout managerConstraintParent) {
    this.rootView = rootView;
    this.hkBanner = hkBanner;
    this.hkTextureview1 = hkTextureview1;
    this.hkTextureview2 = hkTextureview2;
    this.hkTextureview3 = hkTextureview3;
    this.hkTextureview4 = hkTextureview4;
    this.hkTextureview5 = hkTextureview5;
    this.hkTextureview6 = hkTextureview6;
    this.managerConstraintParent = managerConstraintParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElab7ManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElab7ManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind expects. It is
    // added to parent afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_elab7_manager, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElab7ManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.hk_banner;
      HikVision7VideoView hkBanner = ViewBindings.findChildViewById(rootView, id);
      if (hkBanner == null) {
        break missingId;
      }

      id = R.id.hk_textureview_1;
      HikVision7VideoView hkTextureview1 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview1 == null) {
        break missingId;
      }

      id = R.id.hk_textureview_2;
      HikVision7VideoView hkTextureview2 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview2 == null) {
        break missingId;
      }

      id = R.id.hk_textureview_3;
      HikVision7VideoView hkTextureview3 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview3 == null) {
        break missingId;
      }

      id = R.id.hk_textureview_4;
      HikVision7VideoView hkTextureview4 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview4 == null) {
        break missingId;
      }

      id = R.id.hk_textureview_5;
      HikVision7VideoView hkTextureview5 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview5 == null) {
        break missingId;
      }

      id = R.id.hk_textureview_6;
      HikVision7VideoView hkTextureview6 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview6 == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it is always the same object getRoot()
      // returns. A root of another type throws ClassCastException here.
      ConstraintLayout managerConstraintParent = (ConstraintLayout) rootView;

      return new LayoutElab7ManagerBinding((ConstraintLayout) rootView, hkBanner, hkTextureview1,
          hkTextureview2, hkTextureview3, hkTextureview4, hkTextureview5, hkTextureview6,
          managerConstraintParent);
    }
    // Reached only through a break, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
