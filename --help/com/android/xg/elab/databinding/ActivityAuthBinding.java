package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binding for activity_auth. All fourteen child views are required, and binding stops at the first
 * absent one.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final AppCompatImageView ivId;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlIdCheck;

  @NonNull
  public final RelativeLayout rlIdUpload;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final SuperTextView stvDepartment;

  @NonNull
  public final SuperTextView stvHospital;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPersional;

  private ActivityAuthBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etUserName,
      @NonNull AppCompatImageView ivId, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlIdCheck, @NonNull RelativeLayout rlIdUpload,
      @NonNull RelativeLayout rlName, @NonNull SuperTextView stvDepartment,
      @NonNull SuperTextView stvHospital, @NonNull SuperTextView stvTitle,
      @NonNull AppCompatTextView tv2, @NonNull SuperTextView tvCommit,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvPersional) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivId = ivId;
    this.rl1 = rl1;
    this.rlIdCheck = rlIdCheck;
    this.rlIdUpload = rlIdUpload;
    this.rlName = rlName;
    this.stvDepartment = stvDepartment;
    this.stvHospital = stvHospital;
    this.stvTitle = stvTitle;
    this.tv2 = tv2;
    this.tvCommit = tvCommit;
    this.tvInfo = tvInfo;
    this.tvNext = tvNext;
    this.tvPersional = tvPersional;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects. A
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so the failure path below reports exactly which view was
    // missing. Views after it are not looked up.
    missingId: {
      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_id;
      AppCompatImageView ivId = ViewBindings.findChildViewById(rootView, id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_id_check;
      RelativeLayout rlIdCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlIdCheck == null) {
        break missingId;
      }

      id = R.id.rl_id_upload;
      RelativeLayout rlIdUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlIdUpload == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.stv_department;
      SuperTextView stvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (stvDepartment == null) {
        break missingId;
      }

      id = R.id.stv_hospital;
      SuperTextView stvHospital = ViewBindings.findChildViewById(rootView, id);
      if (stvHospital == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SuperTextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // tvCommit is looked up as a SuperTextView despite its tv prefix. The view type in the
      // layout must match, or the assignment throws ClassCastException.
      SuperTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_persional;
      AppCompatTextView tvPersional = ViewBindings.findChildViewById(rootView, id);
      if (tvPersional == null) {
        break missingId;
      }

      // The root cast requires activity_auth to have a LinearLayoutCompat as its top element.
      return new ActivityAuthBinding((LinearLayoutCompat) rootView, etUserName, ivId, rl1,
          rlIdCheck, rlIdUpload, rlName, stvDepartment, stvHospital, stvTitle, tv2, tvCommit,
          tvInfo, tvNext, tvPersional);
    }
    // A missing view is reported as a NullPointerException naming the resource. bind never returns
    // a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
