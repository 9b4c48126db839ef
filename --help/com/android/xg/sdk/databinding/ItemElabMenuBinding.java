package com.android.xg.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.sdk.R;

/**
 * Binding for a menu item layout. itemParent is the root RelativeLayout, and the three child views
 * must all exist.
 */
public final class ItemElabMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearImg;

  @NonNull
  public final TextView btnClearTxt;

  @NonNull
  public final AppCompatTextView btnInfo;

  @NonNull
  public final RelativeLayout itemParent;

  private ItemElabMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClearImg,
      @NonNull TextView btnClearTxt, @NonNull AppCompatTextView btnInfo,
      @NonNull RelativeLayout itemParent) {
    this.rootView = rootView;
    this.btnClearImg = btnClearImg;
    this.btnClearTxt = btnClearTxt;
    this.btnInfo = btnInfo;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_elab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElabMenuBinding bind(@NonNull View rootView) {
    int id;
    // id holds the current lookup so a missing view is named by resource name in the exception.
    missingId: {
      id = R.id.btn_clear_img;
      ImageView btnClearImg = ViewBindings.findChildViewById(rootView, id);
      if (btnClearImg == null) {
        break missingId;
      }

      id = R.id.btn_clear_txt;
      TextView btnClearTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTxt == null) {
        break missingId;
      }

      id = R.id.btn_info;
      AppCompatTextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type throws ClassCastException.
      RelativeLayout itemParent = (RelativeLayout) rootView;

      return new ItemElabMenuBinding((RelativeLayout) rootView, btnClearImg, btnClearTxt, btnInfo,
          itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
