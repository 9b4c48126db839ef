package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.android.xg.tencent.im.modules.conversation.ConversationLayout;
import com.drake.statelayout.StateLayout;

/**
 * Binding for fragment_news: a StateLayout root wrapping tim_conversation_layout.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConversationLayout timConversationLayout;

  private FragmentNewsBinding(@NonNull StateLayout rootView,
      @NonNull ConversationLayout timConversationLayout) {
    this.rootView = rootView;
    this.timConversationLayout = timConversationLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. Attaching by hand requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the conversation layout must be a
      // descendant and not the root itself.
      id = R.id.tim_conversation_layout;
      ConversationLayout timConversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timConversationLayout == null) {
        break missingId;
      }

      return new FragmentNewsBinding((StateLayout) rootView, timConversationLayout);
    }
    // Reached only through the break. The resource name here ends in id/tim_conversation_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
