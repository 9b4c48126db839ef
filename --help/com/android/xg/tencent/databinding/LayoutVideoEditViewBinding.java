package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;

/**
 * Binds the LinearLayout root of layout_video_edit_view and its five children. All fields are
 * non-null once an instance exists, because bind throws before construction if any child is
 * absent.
 */
public final class LayoutVideoEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRv;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout llSeekbarLayout;

  @NonNull
  public final AppCompatTextView tvSelectedTime;

  private LayoutVideoEditViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView idRv,
      @NonNull ImageView ivPosition, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout llSeekbarLayout, @NonNull AppCompatTextView tvSelectedTime) {
    this.rootView = rootView;
    this.idRv = idRv;
    this.ivPosition = ivPosition;
    this.layoutBottom = layoutBottom;
    this.llSeekbarLayout = llSeekbarLayout;
    this.tvSelectedTime = tvSelectedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent. bind must search
    // from that root. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_video_edit_view, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEditViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.id_rv;
      RecyclerView idRv = ViewBindings.findChildViewById(rootView, id);
      if (idRv == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_seekbar_layout;
      LinearLayout llSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_selected_time;
      AppCompatTextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutVideoEditViewBinding((LinearLayout) rootView, idRv, ivPosition,
          layoutBottom, llSeekbarLayout, tvSelectedTime);
    }
    // id holds the first child not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
