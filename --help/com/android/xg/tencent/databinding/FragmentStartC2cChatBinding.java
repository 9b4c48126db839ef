package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.im.modules.contact.ContactLayout;

/**
 * Binding for fragment_start_c2c_chat. Its single required child is the contact list, rooted in a
 * LinearLayout.
 */
public final class FragmentStartC2cChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactLayout contactListView;

    private FragmentStartC2cChatBinding(@NonNull LinearLayout rootView,
            @NonNull ContactLayout contactListView) {
        this.rootView = rootView;
        this.contactListView = contactListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartC2cChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartC2cChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only lends layout params. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.fragment_start_c2c_chat, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartC2cChatBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_list_view;
            // A view with this id that is not a ContactLayout throws ClassCastException rather
            // than the missing-view error.
            ContactLayout contactListView = ViewBindings.findChildViewById(rootView, id);
            if (contactListView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, otherwise
            // ClassCastException.
            return new FragmentStartC2cChatBinding((LinearLayout) rootView, contactListView);
        }
        // Reached only via break, when contact_list_view is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
