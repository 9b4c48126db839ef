package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xg.elab.R;

/**
 * The type Layout status gradient binding.
 */
public final class LayoutStatusGradientBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutStatusGradientBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatusGradientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatusGradientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout params; attaching happens afterwards so bind casts the
        // inflated root, which must be a ConstraintLayout. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_status_gradient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatusGradientBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what keeps getRoot non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutStatusGradientBinding((ConstraintLayout) rootView);
    }
}
