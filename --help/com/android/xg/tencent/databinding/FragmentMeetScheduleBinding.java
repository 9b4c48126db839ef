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
 * Binding for fragment_meet_schedule. All nine text views are required, and each public field is
 * non-null after bind.
 */
public final class FragmentMeetScheduleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShapeTextView stvCreateMeetSchedule;

    @NonNull
    public final SuperTextView stvMeetDuration;

    @NonNull
    public final SuperTextView stvMeetMember;

    /**
     * stvMeetPasswardSwitch and stvMeetPassword are bound from two distinct ids and are separate
     * views.
     */
    @NonNull
    public final SuperTextView stvMeetPasswardSwitch;

    @NonNull
    public final SuperTextView stvMeetPassword;

    @NonNull
    public final SuperTextView stvMeetStartTime;

    @NonNull
    public final SuperTextView stvMeetTitle;

    @NonNull
    public final SuperTextView stvSwitchCameraStatus;

    @NonNull
    public final SuperTextView stvSwitchMicStatus;

    private FragmentMeetScheduleBinding(@NonNull FrameLayout rootView,
            @NonNull ShapeTextView stvCreateMeetSchedule, @NonNull SuperTextView stvMeetDuration,
            @NonNull SuperTextView stvMeetMember, @NonNull SuperTextView stvMeetPasswardSwitch,
            @NonNull SuperTextView stvMeetPassword, @NonNull SuperTextView stvMeetStartTime,
            @NonNull SuperTextView stvMeetTitle, @NonNull SuperTextView stvSwitchCameraStatus,
            @NonNull SuperTextView stvSwitchMicStatus) {
        this.rootView = rootView;
        this.stvCreateMeetSchedule = stvCreateMeetSchedule;
        this.stvMeetDuration = stvMeetDuration;
        this.stvMeetMember = stvMeetMember;
        this.stvMeetPasswardSwitch = stvMeetPasswardSwitch;
        this.stvMeetPassword = stvMeetPassword;
        this.stvMeetStartTime = stvMeetStartTime;
        this.stvMeetTitle = stvMeetTitle;
        this.stvSwitchCameraStatus = stvSwitchCameraStatus;
        this.stvSwitchMicStatus = stvSwitchMicStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeetScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so parent only lends layout params. Adding to parent happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_meet_schedule, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetScheduleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after a break names the view that was not
        // found.
        int id;
        missingId: {
            // Lookups follow field order. With several views missing, only the first reached here
            // appears in the exception.
            id = R.id.stv_create_meet_schedule;
            // If a view with this id has a different class, the implicit cast throws
            // ClassCastException instead of the missing-view error.
            ShapeTextView stvCreateMeetSchedule = ViewBindings.findChildViewById(rootView, id);
            if (stvCreateMeetSchedule == null) {
                break missingId;
            }

            id = R.id.stv_meet_duration;
            SuperTextView stvMeetDuration = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetDuration == null) {
                break missingId;
            }

            id = R.id.stv_meet_member;
            SuperTextView stvMeetMember = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetMember == null) {
                break missingId;
            }

            // The id is spelled stv_meet_passward_switch. Renaming it in the layout without
            // renaming it here makes bind throw.
            id = R.id.stv_meet_passward_switch;
            SuperTextView stvMeetPasswardSwitch = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetPasswardSwitch == null) {
                break missingId;
            }

            id = R.id.stv_meet_password;
            SuperTextView stvMeetPassword = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetPassword == null) {
                break missingId;
            }

            id = R.id.stv_meet_start_time;
            SuperTextView stvMeetStartTime = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetStartTime == null) {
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

            // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
            return new FragmentMeetScheduleBinding((FrameLayout) rootView, stvCreateMeetSchedule,
                    stvMeetDuration, stvMeetMember, stvMeetPasswardSwitch, stvMeetPassword,
                    stvMeetStartTime, stvMeetTitle, stvSwitchCameraStatus, stvSwitchMicStatus);
        }
        // Reached only via break. The resource name is resolved from rootView's resources for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
