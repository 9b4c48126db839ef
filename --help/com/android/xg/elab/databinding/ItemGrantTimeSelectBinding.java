package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.CheckBoxWithTitle;

/**
 * Binds item_grant_time_select: two CheckBoxWithTitle controls, two LinearLayoutCompat containers
 * and three text views. item is the root view itself, not a separate child.
 */
public final class ItemGrantTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxWithTitle checkboxLongDuration;

  @NonNull
  public final CheckBoxWithTitle checkboxSelectDuration;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayoutCompat llCheckBox;

  @NonNull
  public final LinearLayoutCompat llTimeSelect;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTimeSelectTitle;

  private ItemGrantTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxWithTitle checkboxLongDuration,
      @NonNull CheckBoxWithTitle checkboxSelectDuration, @NonNull ConstraintLayout item,
      @NonNull LinearLayoutCompat llCheckBox, @NonNull LinearLayoutCompat llTimeSelect,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime,
      @NonNull AppCompatTextView tvTimeSelectTitle) {
    this.rootView = rootView;
    this.checkboxLongDuration = checkboxLongDuration;
    this.checkboxSelectDuration = checkboxSelectDuration;
    this.item = item;
    this.llCheckBox = llCheckBox;
    this.llTimeSelect = llTimeSelect;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimeSelectTitle = tvTimeSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrantTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrantTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_grant_time_select, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrantTimeSelectBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id ends the block. A later missing view is
      // reported only after every earlier one is present.
      id = R.id.checkbox_long_duration;
      CheckBoxWithTitle checkboxLongDuration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLongDuration == null) {
        break missingId;
      }

      id = R.id.checkbox_select_duration;
      CheckBoxWithTitle checkboxSelectDuration = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectDuration == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another type that has both checkboxes fails here
      // with ClassCastException; one missing a checkbox gets the missing-view message first.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ll_check_box;
      LinearLayoutCompat llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_time_select;
      LinearLayoutCompat llTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_select_title;
      AppCompatTextView tvTimeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectTitle == null) {
        break missingId;
      }

      return new ItemGrantTimeSelectBinding((ConstraintLayout) rootView, checkboxLongDuration,
          checkboxSelectDuration, item, llCheckBox, llTimeSelect, tvEndTime, tvStartTime,
          tvTimeSelectTitle);
    }
    // getResourceName turns the id into its package:type/name form, so the message names the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
