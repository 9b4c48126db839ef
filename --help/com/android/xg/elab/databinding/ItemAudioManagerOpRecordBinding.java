package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed references to the five text views of item_audio_manager_op_record. The same ids are
 * used by ItemAudioManagerOpRecordTitleBinding, but each binding searches only its own root.
 */
public final class ItemAudioManagerOpRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvAudioManagerCatherRoom;

    @NonNull
    public final AppCompatTextView tvAudioManagerDevice;

    @NonNull
    public final AppCompatTextView tvAudioManagerOpUser;

    @NonNull
    public final AppCompatTextView tvAudioManagerTime;

    @NonNull
    public final AppCompatTextView tvAudioManagerUseUser;

    private ItemAudioManagerOpRecordBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatTextView tvAudioManagerCatherRoom,
        @NonNull AppCompatTextView tvAudioManagerDevice,
        @NonNull AppCompatTextView tvAudioManagerOpUser,
        @NonNull AppCompatTextView tvAudioManagerTime,
        @NonNull AppCompatTextView tvAudioManagerUseUser
    ) {
        this.rootView = rootView;
        this.tvAudioManagerCatherRoom = tvAudioManagerCatherRoom;
        this.tvAudioManagerDevice = tvAudioManagerDevice;
        this.tvAudioManagerOpUser = tvAudioManagerOpUser;
        this.tvAudioManagerTime = tvAudioManagerTime;
        this.tvAudioManagerUseUser = tvAudioManagerUseUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioManagerOpRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioManagerOpRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets the parent provide layout params while bind still receives the
        // new root. A null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.item_audio_manager_op_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioManagerOpRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // The ids are checked in field order. If several are missing, only the first is
            // reported.
            id = R.id.tv_audio_manager_cather_room;
            AppCompatTextView tvAudioManagerCatherRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioManagerCatherRoom == null) {
                break missingId;
            }

            id = R.id.tv_audio_manager_device;
            AppCompatTextView tvAudioManagerDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioManagerDevice == null) {
                break missingId;
            }

            id = R.id.tv_audio_manager_op_user;
            AppCompatTextView tvAudioManagerOpUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioManagerOpUser == null) {
                break missingId;
            }

            id = R.id.tv_audio_manager_time;
            AppCompatTextView tvAudioManagerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioManagerTime == null) {
                break missingId;
            }

            id = R.id.tv_audio_manager_use_user;
            AppCompatTextView tvAudioManagerUseUser = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioManagerUseUser == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root of any other type throws
            // ClassCastException.
            return new ItemAudioManagerOpRecordBinding((LinearLayout) rootView,
                tvAudioManagerCatherRoom, tvAudioManagerDevice, tvAudioManagerOpUser,
                tvAudioManagerTime, tvAudioManagerUseUser);
        }
        // Reached only through a break, so this names exactly the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
