package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed references to the image and three text views of item_consultation_record. All of
 * them are non-null after bind.
 */
public final class ItemConsultationRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivVideo;

    @NonNull
    public final AppCompatTextView tvConsultationName;

    @NonNull
    public final AppCompatTextView tvConsultationStatus;

    @NonNull
    public final AppCompatTextView tvConsultationTime;

    private ItemConsultationRecordBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatImageView ivVideo,
        @NonNull AppCompatTextView tvConsultationName,
        @NonNull AppCompatTextView tvConsultationStatus,
        @NonNull AppCompatTextView tvConsultationTime
    ) {
        this.rootView = rootView;
        this.ivVideo = ivVideo;
        this.tvConsultationName = tvConsultationName;
        this.tvConsultationStatus = tvConsultationStatus;
        this.tvConsultationTime = tvConsultationTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultationRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps parent-derived layout params and leaves attaching to the
        // check below. With attachToParent true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_consultation_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultationRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // The views are looked up among descendants of rootView in this order. The first
            // missing one ends binding.
            id = R.id.iv_video;
            AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.tv_consultation_name;
            AppCompatTextView tvConsultationName = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultationName == null) {
                break missingId;
            }

            id = R.id.tv_consultation_status;
            AppCompatTextView tvConsultationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultationStatus == null) {
                break missingId;
            }

            id = R.id.tv_consultation_time;
            AppCompatTextView tvConsultationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConsultationTime == null) {
                break missingId;
            }

            // The root is expected to be a LinearLayout. Any other type throws ClassCastException
            // on this cast.
            return new ItemConsultationRecordBinding((LinearLayout) rootView, ivVideo, tvConsultationName,
                tvConsultationStatus, tvConsultationTime);
        }
        // This runs only after a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
