package com.telnono.androidx.databinding;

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

import com.telnono.androidx.R;

/**
 * Binding for layout_video_edit_view. It holds a LinearLayout root with five required descendant
 * views.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets layout params from it while staying unattached until addView
    // below.
    View root = inflater.inflate(R.layout.layout_video_edit_view, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoEditViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is idRv, ivPosition, layoutBottom, llSeekbarLayout, tvSelectedTime. The
    // first null ends the search, and its id is reported.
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
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException.
      AppCompatTextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws here.
      return new LayoutVideoEditViewBinding((LinearLayout) rootView, idRv, ivPosition, layoutBottom,
          llSeekbarLayout, tvSelectedTime);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
