package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xg.tencent.R;

/**
 * Binding for fragment_meet_create. It exposes only the root view and has no child fields.
 */
public final class FragmentMeetCreateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMeetCreateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeetCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. It is added to parent below only when attachToParent is true, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_meet_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetCreateBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is what rejects a null root; the cast alone would let
        // null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMeetCreateBinding((ConstraintLayout) rootView);
    }
}
