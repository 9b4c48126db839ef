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
 * Holds typed references to the five text views of item_audio_manager_op_record_title. These are
 * the same ids as the record row, which is why the two layouts share field names.
 */
public final class ItemAudioManagerOpRecordTitleBinding implements ViewBinding {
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

    private ItemAudioManagerOpRecordTitleBinding(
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
    public static ItemAudioManagerOpRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so layout params declared on the XML root are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioManagerOpRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. It must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.item_audio_manager_op_record_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioManagerOpRecordTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // Each lookup covers descendants of rootView only. Checking stops at the first missing
            // id.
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

            // The root must be a LinearLayout. Otherwise this cast throws ClassCastException.
            return new ItemAudioManagerOpRecordTitleBinding((LinearLayout) rootView,
                tvAudioManagerCatherRoom, tvAudioManagerDevice, tvAudioManagerOpUser,
                tvAudioManagerTime, tvAudioManagerUseUser);
        }
        // Only a break reaches this line, and id then holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
