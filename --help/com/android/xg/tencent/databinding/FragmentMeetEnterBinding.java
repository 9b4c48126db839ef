package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.telnono.androidx.widget.SuperTextView;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Binding for fragment_meet_enter. All six text views are required, and each public field is
 * non-null after bind.
 */
public final class FragmentMeetEnterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeTextView stvJoinMeet;

    @NonNull
    public final SuperTextView stvMeetNumber;

    @NonNull
    public final SuperTextView stvMeetTitle;

    @NonNull
    public final SuperTextView stvSwitchCameraStatus;

    @NonNull
    public final SuperTextView stvSwitchMicStatus;

    @NonNull
    public final SuperTextView stvSwitchSpeakerStatus;

    private FragmentMeetEnterBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeTextView stvJoinMeet, @NonNull SuperTextView stvMeetNumber,
            @NonNull SuperTextView stvMeetTitle, @NonNull SuperTextView stvSwitchCameraStatus,
            @NonNull SuperTextView stvSwitchMicStatus,
            @NonNull SuperTextView stvSwitchSpeakerStatus) {
        this.rootView = rootView;
        this.stvJoinMeet = stvJoinMeet;
        this.stvMeetNumber = stvMeetNumber;
        this.stvMeetTitle = stvMeetTitle;
        this.stvSwitchCameraStatus = stvSwitchCameraStatus;
        this.stvSwitchMicStatus = stvSwitchMicStatus;
        this.stvSwitchSpeakerStatus = stvSwitchSpeakerStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeetEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only lends layout params. Adding to parent is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_meet_enter, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetEnterBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error after a break names the view that was absent.
        int id;
        missingId: {
            // Lookups run in this fixed order. When several views are missing, only the first one
            // reached is reported.
            id = R.id.stv_join_meet;
            // A view with this id but a different class fails the implicit cast with
            // ClassCastException rather than the missing-view error.
            ShapeTextView stvJoinMeet = ViewBindings.findChildViewById(rootView, id);
            if (stvJoinMeet == null) {
                break missingId;
            }

            id = R.id.stv_meet_number;
            SuperTextView stvMeetNumber = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetNumber == null) {
                break missingId;
            }

            id = R.id.stv_meet_title;
            SuperTextView stvMeetTitle = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetTitle == null) {
                break missingId;
            }

            id = R.id.stv_switch_camera_status;
            SuperTextView stvSwitchCameraStatus = ViewBindings.findChildViewById(rootView, id);
            if (stvSwitchCameraStatus == null) {
                break missingId;
            }

            id = R.id.stv_switch_mic_status;
            SuperTextView stvSwitchMicStatus = ViewBindings.findChildViewById(rootView, id);
            if (stvSwitchMicStatus == null) {
                break missingId;
            }

            id = R.id.stv_switch_speaker_status;
            SuperTextView stvSwitchSpeakerStatus = ViewBindings.findChildViewById(rootView, id);
            if (stvSwitchSpeakerStatus == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout. Any other root type throws
            // ClassCastException.
            return new FragmentMeetEnterBinding((FrameLayout) rootView, stvJoinMeet, stvMeetNumber,
                    stvMeetTitle, stvSwitchCameraStatus, stvSwitchMicStatus, stvSwitchSpeakerStatus);
        }
        // Reached only by break. The resource name is resolved from rootView's own resources for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
