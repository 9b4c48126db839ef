package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xg.elab.R;

/**
 * Binds item_home_header. Unlike the other bindings here, no field refers to the root: all seven
 * fields are found as children. The Guideline is a View, so it is looked up like any other.
 */
public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView ivHomeBanner;

  @NonNull
  public final LinearLayoutCompat llLinkEbs;

  @NonNull
  public final LinearLayoutCompat llLinkElab;

  @NonNull
  public final LinearLayoutCompat llLinkMeetting;

  @NonNull
  public final ViewPager2 vp2;

  private ItemHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull Guideline guideline1, @NonNull AppCompatImageView ivHomeBanner,
      @NonNull LinearLayoutCompat llLinkEbs, @NonNull LinearLayoutCompat llLinkElab,
      @NonNull LinearLayoutCompat llLinkMeetting, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline1 = guideline1;
    this.ivHomeBanner = ivHomeBanner;
    this.llLinkEbs = llLinkEbs;
    this.llLinkElab = llLinkElab;
    this.llLinkMeetting = llLinkMeetting;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups search below rootView and skip the root itself, so an id set on the root would not
      // satisfy them.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_home_banner;
      AppCompatImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.ll_link_ebs;
      LinearLayoutCompat llLinkEbs = ViewBindings.findChildViewById(rootView, id);
      if (llLinkEbs == null) {
        break missingId;
      }

      id = R.id.ll_link_elab;
      LinearLayoutCompat llLinkElab = ViewBindings.findChildViewById(rootView, id);
      if (llLinkElab == null) {
        break missingId;
      }

      id = R.id.ll_link_meetting;
      LinearLayoutCompat llLinkMeetting = ViewBindings.findChildViewById(rootView, id);
      if (llLinkMeetting == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another type that has
      // every id then fails with ClassCastException.
      return new ItemHomeHeaderBinding((ConstraintLayout) rootView, cardView, guideline1,
          ivHomeBanner, llLinkEbs, llLinkElab, llLinkMeetting, vp2);
    }
    // id holds the first lookup that returned null. The message names only that view, even if
    // later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
