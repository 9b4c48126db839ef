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
import com.android.xg.elab.business.device.DeviceSelectView;

/**
 * Binds fragment_select_device, whose only required view is device_select, under a LinearLayout
 * root.
 */
public final class FragmentSelectDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DeviceSelectView deviceSelect;

    private FragmentSelectDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull DeviceSelectView deviceSelect) {
        this.rootView = rootView;
        this.deviceSelect = deviceSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is not attached at this step.
        View root = inflater.inflate(R.layout.fragment_select_device, parent, false);
        // A true flag with a null parent throws from addView, not from inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectDeviceBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its id when the block is left.
        int id;
        missingId:
        {
            id = R.id.device_select;
            DeviceSelectView deviceSelect = ViewBindings.findChildViewById(rootView, id);
            if (deviceSelect == null) {
                break missingId;
            }

            // The LinearLayout cast comes after the lookup. A wrong root type therefore surfaces
            // as a ClassCastException, not as a missing view.
            return new FragmentSelectDeviceBinding((LinearLayout) rootView, deviceSelect);
        }
        // Reached only when device_select is absent, the one id this method can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
