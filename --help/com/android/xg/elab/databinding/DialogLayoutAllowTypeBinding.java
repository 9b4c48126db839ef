package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed handles for dialog_layout_allow_type. It uses the same three ids as the clear-cache
 * dialog but is bound against its own layout.
 */
public final class DialogLayoutAllowTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDialogCancel;

    @NonNull
    public final AppCompatTextView tvDialogSure;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    private DialogLayoutAllowTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvDialogCancel, @NonNull AppCompatTextView tvDialogSure,
            @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogSure = tvDialogSure;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutAllowTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutAllowTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done below. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_layout_allow_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutAllowTypeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_dialog_cancel;
            AppCompatTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_sure;
            AppCompatTextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSure == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Any other root type
            // throws ClassCastException after all three lookups have succeeded.
            return new DialogLayoutAllowTypeBinding((ConstraintLayout) rootView, tvDialogCancel,
                    tvDialogSure, tvDialogTitle);
        }
        // The id holds the first lookup that returned null. For example, a missing title view
        // reports tv_dialog_title even though cancel and sure were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
