package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed handles to the views of activity_video_call. Every field is non-null once bind
 * returns, because bind throws instead of building a partial binding.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final AppCompatImageView ivSponsorAvatar;

    @NonNull
    public final LinearLayout llDialing;

    @NonNull
    public final LinearLayout llHangup;

    @NonNull
    public final AppCompatTextView tvSponsorUserName;

    private ActivityVideoCallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline2,
            @NonNull AppCompatImageView ivSponsorAvatar,
            @NonNull LinearLayout llDialing,
            @NonNull LinearLayout llHangup,
            @NonNull AppCompatTextView tvSponsorUserName
    ) {
        this.rootView = rootView;
        this.guideline2 = guideline2;
        this.ivSponsorAvatar = ivSponsorAvatar;
        this.llDialing = llDialing;
        this.llHangup = llHangup;
        this.tvSponsorUserName = tvSponsorUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Passing false keeps
        // the inflater from attaching the view, and attaching is done below instead. With
        // attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_video_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCallBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.iv_sponsor_avatar;
            AppCompatImageView ivSponsorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivSponsorAvatar == null) {
                break missingId;
            }

            id = R.id.ll_dialing;
            LinearLayout llDialing = ViewBindings.findChildViewById(rootView, id);
            if (llDialing == null) {
                break missingId;
            }

            id = R.id.ll_hangup;
            LinearLayout llHangup = ViewBindings.findChildViewById(rootView, id);
            if (llHangup == null) {
                break missingId;
            }

            id = R.id.tv_sponsor_user_name;
            AppCompatTextView tvSponsorUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsorUserName == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityVideoCallBinding((ConstraintLayout) rootView, guideline2, ivSponsorAvatar,
                    llDialing, llHangup, tvSponsorUserName);
        }
        // The id still holds the lookup that returned null. getResourceName gives the
        // "package:type/name" form, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
