package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds the activity_publish_video layout: a root LinearLayoutCompat with seven required views.
 * These are two SuperTextViews, two AppCompatEditTexts, an image view, a RelativeLayout and a text
 * view.
 */
public final class ActivityPublishVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SuperTextView btnPreview;

  @NonNull
  public final SuperTextView btnPublish;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatEditText tvTitle;

  private ActivityPublishVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SuperTextView btnPreview, @NonNull SuperTextView btnPublish,
      @NonNull AppCompatImageView ivCover, @NonNull RelativeLayout rlVideo,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatEditText tvTitle) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnPublish = btnPublish;
    this.ivCover = ivCover;
    this.rlVideo = rlVideo;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params apply, then adds the view
    // manually. A null parent with true throws.
    View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in constructor-argument order and end at the first miss. For
      // example, if tv_edit and tv_title are both absent, only tv_edit is reported.
      id = R.id.btn_preview;
      SuperTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      SuperTextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every field is non-null.
      id = R.id.tv_title;
      AppCompatEditText tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityPublishVideoBinding((LinearLayoutCompat) rootView, btnPreview, btnPublish,
          ivCover, rlVideo, tvContent, tvEdit, tvTitle);
    }
    // Reached only by a break; id then holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
