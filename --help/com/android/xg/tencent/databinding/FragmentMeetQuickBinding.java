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
 * Binding for fragment_meet_quick. All six text views are required, and each public field is
 * non-null after bind.
 */
public final class FragmentMeetQuickBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SuperTextView stvMeetNumber;

    @NonNull
    public final SuperTextView stvMeetTitle;

    @NonNull
    public final ShapeTextView stvQuickJoin;

    @NonNull
    public final SuperTextView stvSwitchCameraStatus;

    @NonNull
    public final SuperTextView stvSwitchMicStatus;

    @NonNull
    public final SuperTextView stvSwitchSpeakerStatus;

    private FragmentMeetQuickBinding(@NonNull FrameLayout rootView,
            @NonNull SuperTextView stvMeetNumber, @NonNull SuperTextView stvMeetTitle,
            @NonNull ShapeTextView stvQuickJoin, @NonNull SuperTextView stvSwitchCameraStatus,
            @NonNull SuperTextView stvSwitchMicStatus,
            @NonNull SuperTextView stvSwitchSpeakerStatus) {
        this.rootView = rootView;
        this.stvMeetNumber = stvMeetNumber;
        this.stvMeetTitle = stvMeetTitle;
        this.stvQuickJoin = stvQuickJoin;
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
    public static FragmentMeetQuickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only provides layout params. Attaching is
        // done below when requested.
        View root = inflater.inflate(R.layout.fragment_meet_quick, parent, false);
        // Requesting attachment with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetQuickBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a break reports exactly which view is missing.
        int id;
        missingId: {
            // The order here decides which id is named when more than one view is absent; only the
            // first miss is reported.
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

            id = R.id.stv_quick_join;
            // A view found under this id but of another class throws ClassCastException at this
            // assignment.
            ShapeTextView stvQuickJoin = ViewBindings.findChildViewById(rootView, id);
            if (stvQuickJoin == null) {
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

            // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException.
            return new FragmentMeetQuickBinding((FrameLayout) rootView, stvMeetNumber, stvMeetTitle,
                    stvQuickJoin, stvSwitchCameraStatus, stvSwitchMicStatus,
                    stvSwitchSpeakerStatus);
        }
        // Reached only via break. The message is built from the resource name of the last id
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
