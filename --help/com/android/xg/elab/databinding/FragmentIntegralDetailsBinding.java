package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.telnono.androidx.widget.SuperAppCompatEditText;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Typed references to the views of fragment_integral_details. An instance exists only when all
 * nine views below the root were found.
 */
public final class FragmentIntegralDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperAppCompatEditText etSocreDesc;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final SuperTextView tvBtnConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvStartPerson;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvType;

  private FragmentIntegralDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperAppCompatEditText etSocreDesc, @NonNull PageRefreshLayout page,
      @NonNull SuperTextView tvBtnConfirm, @NonNull TextView tvEndTime, @NonNull TextView tvRemark,
      @NonNull TextView tvScoreValue, @NonNull TextView tvStartPerson,
      @NonNull TextView tvStartTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etSocreDesc = etSocreDesc;
    this.page = page;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvEndTime = tvEndTime;
    this.tvRemark = tvRemark;
    this.tvScoreValue = tvScoreValue;
    this.tvStartPerson = tvStartPerson;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is left to the branch below, so the
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_integral_details, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. Reordering them changes which
    // id a broken layout reports.
    missingId: {
      id = R.id.et_socre_desc;
      // The result is assigned to the declared field type. If the layout declares a different view
      // class under this id, the assignment fails with ClassCastException rather than returning
      // null.
      SuperAppCompatEditText etSocreDesc = ViewBindings.findChildViewById(rootView, id);
      if (etSocreDesc == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      SuperTextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_start_person;
      TextView tvStartPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPerson == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentIntegralDetailsBinding((LinearLayout) rootView, etSocreDesc, page,
          tvBtnConfirm, tvEndTime, tvRemark, tvScoreValue, tvStartPerson, tvStartTime, tvType);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
