package com.android.xg.tencent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.tencent.R;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Binding for fragment_share_screen. It exposes the text input, the share button and two title
 * texts, all required.
 */
public final class FragmentShareScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final ShapeTextView stvMeetShare;

    @NonNull
    public final AppCompatTextView tvScreenShareSubTitle;

    @NonNull
    public final AppCompatTextView tvScreenShareTitle;

    private FragmentShareScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etContent, @NonNull ShapeTextView stvMeetShare,
            @NonNull AppCompatTextView tvScreenShareSubTitle,
            @NonNull AppCompatTextView tvScreenShareTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.stvMeetShare = stvMeetShare;
        this.tvScreenShareSubTitle = tvScreenShareSubTitle;
        this.tvScreenShareTitle = tvScreenShareTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params. It is attached below only when
        // asked.
        View root = inflater.inflate(R.layout.fragment_share_screen, parent, false);
        // A null parent together with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the exception after a break names the absent
        // view.
        int id;
        missingId: {
            // Checks run in this order, and only the first missing view is reported.
            id = R.id.et_content;
            // The id must map to an AppCompatEditText or subclass; any other class throws
            // ClassCastException at this assignment.
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.stv_meet_share;
            ShapeTextView stvMeetShare = ViewBindings.findChildViewById(rootView, id);
            if (stvMeetShare == null) {
                break missingId;
            }

            id = R.id.tv_screen_share_sub_title;
            AppCompatTextView tvScreenShareSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenShareSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_screen_share_title;
            AppCompatTextView tvScreenShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenShareTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException.
            return new FragmentShareScreenBinding((ConstraintLayout) rootView, etContent,
                    stvMeetShare, tvScreenShareSubTitle, tvScreenShareTitle);
        }
        // Reached only by break. The message carries the resource name of the view that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
