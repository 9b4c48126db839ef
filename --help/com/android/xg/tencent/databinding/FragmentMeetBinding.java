package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.android.xg.tencent.roomkit.ui.MeetPanel;
import com.android.xg.tencent.roomkit.ui.TRTCRoomLayoutManager;

/**
 * Typed handles to the views of fragment_meet. Every public field is non-null once bind returns,
 * because bind throws instead of leaving one unset.
 */
public final class FragmentMeetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flTitleBar;

    @NonNull
    public final MeetPanel panelMeet;

    @NonNull
    public final TRTCRoomLayoutManager roomLayoutManager;

    /**
     * This holds the binding of the included tool bar layout, not the raw view, so its children
     * are reached through toolBar.
     */
    @NonNull
    public final LayoutMeetToolBarBinding toolBar;

    private FragmentMeetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTitleBar,
            @NonNull MeetPanel panelMeet, @NonNull TRTCRoomLayoutManager roomLayoutManager,
            @NonNull LayoutMeetToolBarBinding toolBar) {
        this.rootView = rootView;
        this.flTitleBar = flTitleBar;
        this.panelMeet = panelMeet;
        this.roomLayoutManager = roomLayoutManager;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params. Attaching
        // happens below, and only on request.
        View root = inflater.inflate(R.layout.fragment_meet, parent, false);
        // Passing attachToParent true with a null parent fails with NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.fl_title_bar;
            FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (flTitleBar == null) {
                break missingId;
            }

            id = R.id.panel_meet;
            MeetPanel panelMeet = ViewBindings.findChildViewById(rootView, id);
            if (panelMeet == null) {
                break missingId;
            }

            id = R.id.room_layout_manager;
            TRTCRoomLayoutManager roomLayoutManager = ViewBindings.findChildViewById(rootView, id);
            if (roomLayoutManager == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Fetched as a plain View because it roots an included layout.
            // LayoutMeetToolBarBinding.bind then checks that layout's own children and may throw
            // before this method returns.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            LayoutMeetToolBarBinding binding_toolBar = LayoutMeetToolBarBinding.bind(toolBar);

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMeetBinding((ConstraintLayout) rootView, flTitleBar, panelMeet,
                    roomLayoutManager, binding_toolBar);
        }
        // Reached only through a break above. The message carries the resource name of the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
