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
 * Holds typed handles for dialog_layout_clear_cache_tips. It uses the same ids as the allow-type
 * dialog, so a change to one layout's ids must be made in its own binding.
 */
public final class DialogLayoutClearCacheTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvDialogCancel;

    @NonNull
    public final AppCompatTextView tvDialogSure;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    private DialogLayoutClearCacheTipsBinding(@NonNull ConstraintLayout rootView,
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
    public static DialogLayoutClearCacheTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutClearCacheTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done below. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_layout_clear_cache_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutClearCacheTipsBinding bind(@NonNull View rootView) {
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
            return new DialogLayoutClearCacheTipsBinding((ConstraintLayout) rootView, tvDialogCancel,
                    tvDialogSure, tvDialogTitle);
        }
        // The id holds the first lookup that returned null, so only that one view is named even if
        // later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
