package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binding for R.layout.item_doctor_circle_news; itemRoot is the root ConstraintLayout itself, and
 * the five other children are required.
 */
public final class ItemDoctorCircleNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatImageView ivNewsAvatar;

  @NonNull
  public final AppCompatImageView ivNewsCover;

  @NonNull
  public final AppCompatTextView tvNewsContent;

  @NonNull
  public final AppCompatTextView tvNewsName;

  @NonNull
  public final AppCompatTextView tvNewsTime;

  private ItemDoctorCircleNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull AppCompatImageView ivNewsAvatar,
      @NonNull AppCompatImageView ivNewsCover, @NonNull AppCompatTextView tvNewsContent,
      @NonNull AppCompatTextView tvNewsName, @NonNull AppCompatTextView tvNewsTime) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivNewsAvatar = ivNewsAvatar;
    this.ivNewsCover = ivNewsCover;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsName = tvNewsName;
    this.tvNewsTime = tvNewsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorCircleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorCircleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doctor_circle_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorCircleNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than a missing-ID error.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      // Lookup order decides which ID the error names when several views are absent.
      id = R.id.iv_news_avatar;
      AppCompatImageView ivNewsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsAvatar == null) {
        break missingId;
      }

      id = R.id.iv_news_cover;
      AppCompatImageView ivNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsCover == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      AppCompatTextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      AppCompatTextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      // rootView and itemRoot are the same object, so changes through either field affect one
      // view.
      return new ItemDoctorCircleNewsBinding((ConstraintLayout) rootView, itemRoot, ivNewsAvatar,
          ivNewsCover, tvNewsContent, tvNewsName, tvNewsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
