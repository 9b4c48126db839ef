package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.drake.statelayout.StateLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Binding for fragment_dialog_meet_inviter: a ConstraintLayout root with seven required children.
 */
public final class FragmentDialogMeetInviterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llAction;

  @NonNull
  public final StateLayout page;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ShapeTextView stvMuteAll;

  @NonNull
  public final ShapeTextView stvUnMuteAll;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDissmiss;

  private FragmentDialogMeetInviterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llAction, @NonNull StateLayout page, @NonNull RecyclerView rv,
      @NonNull ShapeTextView stvMuteAll, @NonNull ShapeTextView stvUnMuteAll,
      @NonNull SegmentTabLayout tabLayout, @NonNull AppCompatTextView tvDissmiss) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.page = page;
    this.rv = rv;
    this.stvMuteAll = stvMuteAll;
    this.stvUnMuteAll = stvUnMuteAll;
    this.tabLayout = tabLayout;
    this.tvDissmiss = tvDissmiss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMeetInviterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMeetInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a non-null parent still supplies layout params. The attach happens
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_dialog_meet_inviter, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMeetInviterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_action, page, rv, stv_mute_all, stv_un_mute_all, tab_layout,
    // tv_dissmiss. The first absent view ends the search and is the only one reported.
    missingId: {
      id = R.id.ll_action;
      LinearLayoutCompat llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.page;
      // page is a nested StateLayout found by id, not the root. getRoot() and page are different
      // views.
      StateLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.stv_mute_all;
      ShapeTextView stvMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (stvMuteAll == null) {
        break missingId;
      }

      id = R.id.stv_un_mute_all;
      ShapeTextView stvUnMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (stvUnMuteAll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // tab_layout must be a SegmentTabLayout. A view of another class with this id throws
      // ClassCastException on assignment.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id is spelled tv_dissmiss and must match the layout exactly, or the lookup fails.
      id = R.id.tv_dissmiss;
      AppCompatTextView tvDissmiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDissmiss == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven children are found.
      return new FragmentDialogMeetInviterBinding((ConstraintLayout) rootView, llAction, page, rv,
          stvMuteAll, stvUnMuteAll, tabLayout, tvDissmiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
