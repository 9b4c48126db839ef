package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed handles for dialog_layout_add_direction. Every field is non-null once bind returns,
 * and llBackground is the same object as the root.
 */
public final class DialogLayoutAddDirectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNeg;

    @NonNull
    public final Button btnPos;

    @NonNull
    public final ImageView imgLine;

    @NonNull
    public final LinearLayout llAlert;

    @NonNull
    public final LinearLayout llBackground;

    @NonNull
    public final AppCompatEditText tvTitle;

    private DialogLayoutAddDirectionBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnNeg, @NonNull Button btnPos, @NonNull ImageView imgLine,
            @NonNull LinearLayout llAlert, @NonNull LinearLayout llBackground,
            @NonNull AppCompatEditText tvTitle) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.imgLine = imgLine;
        this.llAlert = llAlert;
        this.llBackground = llBackground;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutAddDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutAddDirectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done below. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_layout_add_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutAddDirectionBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_neg;
            Button btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            Button btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.ll_alert;
            LinearLayout llAlert = ViewBindings.findChildViewById(rootView, id);
            if (llAlert == null) {
                break missingId;
            }

            // llBackground is the root itself, so it needs no lookup and can never be the missing
            // id. A root that is not a LinearLayout throws ClassCastException here, after the
            // first four lookups have passed.
            LinearLayout llBackground = (LinearLayout) rootView;

            // tvTitle is an AppCompatEditText, so callers get an editable field despite the name.
            id = R.id.tv_title;
            AppCompatEditText tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogLayoutAddDirectionBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine,
                    llAlert, llBackground, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
