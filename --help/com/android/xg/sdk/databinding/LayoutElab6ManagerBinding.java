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
 * Holds hk_textureview_1 to 6 and 8 plus hk_banner_7, all of type HikVision7VideoView. No
 * hk_textureview_7 is bound.
 */
public final class LayoutElab6ManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HikVision7VideoView hkBanner7;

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
  public final HikVision7VideoView hkTextureview8;

  /**
   * This is the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout managerConstraintParent;

  private LayoutElab6ManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HikVision7VideoView hkBanner7, @NonNull HikVision7VideoView hkTextureview1,
      @NonNull HikVision7VideoView hkTextureview2, @NonNull HikVision7VideoView hkTextureview3,
      @NonNull HikVision7VideoView hkTextureview4, @NonNull HikVision7VideoView hkTextureview5,
      @NonNull HikVision7VideoView hkTextureview6, @NonNull HikVision7VideoView hkTextureview8,
      @NonNull ConstraintLayout managerConstraintParent) {
    this.rootView = rootView;
    this.hkBanner7 = hkBanner7;
    this.hkTextureview1 = hkTextureview1;
    this.hkTextureview2 = hkTextureview2;
    this.hkTextureview3 = hkTextureview3;
    this.hkTextureview4 = hkTextureview4;
    this.hkTextureview5 = hkTextureview5;
    this.hkTextureview6 = hkTextureview6;
    this.hkTextureview8 = hkTextureview8;
    this.managerConstraintParent = managerConstraintParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElab6ManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElab6ManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the root, not the parent, is returned. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_elab6_manager, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElab6ManagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // hk_banner_7 is checked before the numbered views. When several views are missing, its ID
      // is the one reported.
      id = R.id.hk_banner_7;
      HikVision7VideoView hkBanner7 = ViewBindings.findChildViewById(rootView, id);
      if (hkBanner7 == null) {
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

      id = R.id.hk_textureview_8;
      HikVision7VideoView hkTextureview8 = ViewBindings.findChildViewById(rootView, id);
      if (hkTextureview8 == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, because findChildViewById searches
      // only below rootView and never matches the root itself.
      ConstraintLayout managerConstraintParent = (ConstraintLayout) rootView;

      // Throws ClassCastException if the root is not a ConstraintLayout. The earlier cast would
      // already have thrown in that case.
      return new LayoutElab6ManagerBinding((ConstraintLayout) rootView, hkBanner7, hkTextureview1,
          hkTextureview2, hkTextureview3, hkTextureview4, hkTextureview5, hkTextureview6,
          hkTextureview8, managerConstraintParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
