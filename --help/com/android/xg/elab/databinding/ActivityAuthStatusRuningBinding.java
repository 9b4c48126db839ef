package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds the views of activity_auth_status_runing. rlAuthStatusRuning and the root are the same
 * view.
 */
public final class ActivityAuthStatusRuningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAuthStatusRuning;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvOk;

  private ActivityAuthStatusRuningBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAuthStatusRuning, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.rlAuthStatusRuning = rlAuthStatusRuning;
    this.rlHead = rlHead;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthStatusRuningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthStatusRuningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and attaching happens below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_auth_status_runing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthStatusRuningBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource ID that was not found.
    int id;
    missingId: {
      // The root doubles as rlAuthStatusRuning. A root of any other type throws ClassCastException
      // here, before rl_head is searched.
      @NonNull RelativeLayout rlAuthStatusRuning = (RelativeLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityAuthStatusRuningBinding((RelativeLayout) rootView, rlAuthStatusRuning,
          rlHead, tvOk);
    }
    // Lookups run rl_head then tv_ok, so only the first absent one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
