package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.SuperTextView;

/**
 * Binds fragment_skin, with two required rows, stv_day and stv_night, under a LinearLayout root.
 */
public final class FragmentSkinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView stvDay;

    @NonNull
    public final SuperTextView stvNight;

    private FragmentSkinBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvDay,
            @NonNull SuperTextView stvNight) {
        this.rootView = rootView;
        this.stvDay = stvDay;
        this.stvNight = stvNight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSkinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only gives layout params. The root is added to it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_skin, parent, false);
        // A true flag with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSkinBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its id when the block is left.
        int id;
        // stv_day is checked before stv_night. If both are absent, the exception names stv_day.
        missingId:
        {
            id = R.id.stv_day;
            SuperTextView stvDay = ViewBindings.findChildViewById(rootView, id);
            if (stvDay == null) {
                break missingId;
            }

            id = R.id.stv_night;
            SuperTextView stvNight = ViewBindings.findChildViewById(rootView, id);
            if (stvNight == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both lookups, so a wrong root type is only seen
            // when both views exist.
            return new FragmentSkinBinding((LinearLayout) rootView, stvDay, stvNight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
