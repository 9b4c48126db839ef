package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds the views of activity_auth_status_failure. Every field is set once in the constructor and
 * is non-null once bind returns.
 */
public final class ActivityAuthStatusFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout includeAuthStatusFailure;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final AppCompatTextView tvServicePhone;

  private ActivityAuthStatusFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout includeAuthStatusFailure, @NonNull RelativeLayout rlHead,
      @NonNull AppCompatTextView tvInfo, @NonNull TextView tvRetry,
      @NonNull AppCompatTextView tvServicePhone) {
    this.rootView = rootView;
    this.includeAuthStatusFailure = includeAuthStatusFailure;
    this.rlHead = rlHead;
    this.tvInfo = tvInfo;
    this.tvRetry = tvRetry;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthStatusFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthStatusFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, and the view is added below. So attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_auth_status_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthStatusFailureBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID that was not found.
    RelativeLayout includeAuthStatusFailure = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      AppCompatTextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      return new ActivityAuthStatusFailureBinding((RelativeLayout) rootView,
          includeAuthStatusFailure, rlHead, tvInfo, tvRetry, tvServicePhone);
    }
    // Lookups run rl_head, tv_info, tv_retry, tv_service_phone, so only the first absent one is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
