package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.MarqueeTextView;

/**
 * Holds typed references to the views of item_device_link. Each one is looked up once in bind, so
 * callers never repeat findViewById.
 */
public final class ItemDeviceLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final AppCompatImageView ivLink;

  @NonNull
  public final MarqueeTextView tvLinkName;

  @NonNull
  public final AppCompatTextView tvLinkTitle;

  private ItemDeviceLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLink,
      @NonNull AppCompatImageView ivLink, @NonNull MarqueeTextView tvLinkName,
      @NonNull AppCompatTextView tvLinkTitle) {
    this.rootView = rootView;
    this.clLink = clLink;
    this.ivLink = ivLink;
    this.tvLinkName = tvLinkName;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes in the XML have nothing to resolve against and
   * are dropped.
   */
  @NonNull
  public static ItemDeviceLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, so parent only supplies layout params, and is then added by
   * hand. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemDeviceLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLinkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last. After a break it names the first missing child, in
    // lookup order.
    missingId: {
      // clLink is the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any child is checked.
      ConstraintLayout clLink = (ConstraintLayout) rootView;

      id = R.id.iv_link;
      AppCompatImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tv_link_name;
      MarqueeTextView tvLinkName = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkName == null) {
        break missingId;
      }

      id = R.id.tv_link_title;
      AppCompatTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      return new ItemDeviceLinkBinding((ConstraintLayout) rootView, clLink, ivLink, tvLinkName,
          tvLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
