package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.component.TitleBarLayout;
import com.drake.brv.PageRefreshLayout;

/**
 * Typed handles to the views of tim_conversation_layout, whose root must be a LinearLayout. Title
 * bar, search field, refresh layout and list are all required.
 */
public final class TimConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout conversationTitle;

  @NonNull
  public final AutoCompleteTextView fragmentConversationSearch;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvConversation;

  private TimConversationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout conversationTitle,
      @NonNull AutoCompleteTextView fragmentConversationSearch, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvConversation) {
    this.rootView = rootView;
    this.conversationTitle = conversationTitle;
    this.fragmentConversationSearch = fragmentConversationSearch;
    this.page = page;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is bound. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tim_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimConversationLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Stops at the first missing view in this order, and only that id is reported.
    missingId: {
      id = R.id.conversation_title;
      TitleBarLayout conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.fragment_conversation_search;
      AutoCompleteTextView fragmentConversationSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversationSearch == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_conversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TimConversationLayoutBinding((LinearLayout) rootView, conversationTitle,
          fragmentConversationSearch, page, rvConversation);
    }
    // Reached only via break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
