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
 * Holds typed references to the three text views of item_audio_manager. The root is required to be
 * a LinearLayout.
 */
public final class ItemAudioManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvDeviceAuthorizedNickName;

    @NonNull
    public final AppCompatTextView tvDeviceAuthorizedOp;

    @NonNull
    public final AppCompatTextView tvDeviceAuthorizedPhone;

    private ItemAudioManagerBinding(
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
    public static ItemAudioManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so that bind always sees the inflated root. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_audio_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioManagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups search only descendants of rootView, in this order. The first one that is
            // missing stops binding.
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

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemAudioManagerBinding((LinearLayout) rootView, tvDeviceAuthorizedNickName,
                tvDeviceAuthorizedOp, tvDeviceAuthorizedPhone);
        }
        // This runs only after a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
