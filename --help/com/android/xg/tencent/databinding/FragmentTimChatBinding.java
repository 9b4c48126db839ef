package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * Binding for fragment_tim_chat. Its single required child is a ChatView in a ConstraintLayout
 * root.
 */
public final class FragmentTimChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatView chatLayout;

    private FragmentTimChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChatView chatLayout) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params. It is added to parent below
        // only on request.
        View root = inflater.inflate(R.layout.fragment_tim_chat, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chat_layout;
            // The id must resolve to a ChatView or subclass. Another class throws
            // ClassCastException at this assignment.
            ChatView chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException.
            return new FragmentTimChatBinding((ConstraintLayout) rootView, chatLayout);
        }
        // Reached only via break, when chat_layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
