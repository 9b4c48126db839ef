package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.videoview.SDoctorVideoView;

/**
 * Binding for R.layout.item_doctor_circle_word_and_videos with a LinearLayout root;
 * llTitleContent, tvContent, tvTitle and videoView are all required.
 */
public final class ItemDoctorCircleWordAndVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final SDoctorVideoView videoView;

  private ItemDoctorCircleWordAndVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle, @NonNull SDoctorVideoView videoView) {
    this.rootView = rootView;
    this.llTitleContent = llTitleContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorCircleWordAndVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorCircleWordAndVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params; attaching is done by addView, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_doctor_circle_word_and_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorCircleWordAndVideosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID to the error below.
    int id;
    // First null lookup breaks out with id naming that view; later IDs are not checked.
    missingId: {
      id = R.id.ll_title_content;
      LinearLayout llTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Whatever has ID video_view must be an SDoctorVideoView or subclass; any other class throws
      // ClassCastException here.
      SDoctorVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout, checked only after all four
      // children are found.
      return new ItemDoctorCircleWordAndVideosBinding((LinearLayout) rootView, llTitleContent,
          tvContent, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
