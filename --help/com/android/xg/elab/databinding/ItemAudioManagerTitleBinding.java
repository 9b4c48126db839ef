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
 * Holds typed references to the three text views of item_audio_manager_title. It shares ids with
 * ItemAudioManagerBinding, but lookups stay within this root.
 */
public final class ItemAudioManagerTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDeviceAuthorizedNickName;

    @NonNull
    public final AppCompatTextView tvDeviceAuthorizedOp;

    @NonNull
    public final AppCompatTextView tvDeviceAuthorizedPhone;

    private ItemAudioManagerTitleBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatTextView tvDeviceAuthorizedNickName,
        @NonNull AppCompatTextView tvDeviceAuthorizedOp,
        @NonNull AppCompatTextView tvDeviceAuthorizedPhone
    ) {
        this.rootView = rootView;
        this.tvDeviceAuthorizedNickName = tvDeviceAuthorizedNickName;
        this.tvDeviceAuthorizedOp = tvDeviceAuthorizedOp;
        this.tvDeviceAuthorizedPhone = tvDeviceAuthorizedPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAudioManagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML root's layout params have nothing to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioManagerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the inflated root in every case. If
        // attachToParent is true, parent has to be non-null for addView.
        View root = inflater.inflate(R.layout.item_audio_manager_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioManagerTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups run in this order, and the first missing view ends binding.
            id = R.id.tv_device_authorized_nick_name;
            AppCompatTextView tvDeviceAuthorizedNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceAuthorizedNickName == null) {
                break missingId;
            }

            id = R.id.tv_device_authorized_op;
            AppCompatTextView tvDeviceAuthorizedOp = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceAuthorizedOp == null) {
                break missingId;
            }

            id = R.id.tv_device_authorized_phone;
            AppCompatTextView tvDeviceAuthorizedPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceAuthorizedPhone == null) {
                break missingId;
            }

            // The root is cast directly, so a root of another type throws ClassCastException.
            return new ItemAudioManagerTitleBinding((LinearLayout) rootView, tvDeviceAuthorizedNickName,
                tvDeviceAuthorizedOp, tvDeviceAuthorizedPhone);
        }
        // This line is entered only after a break, so the resource name is that of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
