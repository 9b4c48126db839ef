package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed handles for dialog_doctor_circle_more. The field types follow the layout, not the
 * prefixes: tvClose is an AppCompatImageView and tvDelete is a RelativeLayout.
 */
public final class DialogDoctorCircleMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView tvClose;

    @NonNull
    public final RelativeLayout tvDelete;

    private DialogDoctorCircleMoreBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView tvClose, @NonNull RelativeLayout tvDelete) {
        this.rootView = rootView;
        this.tvClose = tvClose;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoctorCircleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDoctorCircleMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done below. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.dialog_doctor_circle_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDoctorCircleMoreBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_close;
            AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            RelativeLayout tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type throws
            // ClassCastException even after both lookups succeed.
            return new DialogDoctorCircleMoreBinding((LinearLayout) rootView, tvClose, tvDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
