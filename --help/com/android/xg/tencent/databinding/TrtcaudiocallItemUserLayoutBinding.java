package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of trtcaudiocall_item_user_layout after they are placed inside a caller's
 * container. That container serves as the root.
 */
public final class TrtcaudiocallItemUserLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flShade;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAudioInput;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TextView tvName;

  private TrtcaudiocallItemUserLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout flShade, @NonNull ImageView imgHead, @NonNull ImageView ivAudioInput,
      @NonNull AVLoadingIndicatorView loadingView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flShade = flShade;
    this.imgHead = imgHead;
    this.ivAudioInput = ivAudioInput;
    this.loadingView = loadingView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout is inflated straight into it. The returned binding's
   * root is that parent, not a new view.
   */
  @NonNull
  public static TrtcaudiocallItemUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with an error that
    // names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. That is why
    // bind searches parent.
    inflater.inflate(R.layout.trtcaudiocall_item_user_layout, parent);
    return bind(parent);
  }

  /**
   * Looks up all five child views in order. The first one not found stops the lookup.
   */
  @NonNull
  public static TrtcaudiocallItemUserLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.fl_shade;
      FrameLayout flShade = ViewBindings.findChildViewById(rootView, id);
      if (flShade == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audio_input;
      ImageView ivAudioInput = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioInput == null) {
        break missingId;
      }

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new TrtcaudiocallItemUserLayoutBinding(rootView, flShade, imgHead, ivAudioInput,
          loadingView, tvName);
    }
    // id still holds the ID whose lookup failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
