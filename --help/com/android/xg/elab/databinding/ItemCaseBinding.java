package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Holds typed references to the views of item_case. clItemParent and the root are the same
 * LinearLayout.
 */
public final class ItemCaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clItemParent;

    @NonNull
    public final AppCompatImageView ivItemPicture;

    @NonNull
    public final AppCompatTextView tvItemName;

    @NonNull
    public final AppCompatTextView tvItemTimes;

    private ItemCaseBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout clItemParent,
        @NonNull AppCompatImageView ivItemPicture,
        @NonNull AppCompatTextView tvItemName,
        @NonNull AppCompatTextView tvItemTimes
    ) {
        this.rootView = rootView;
        this.clItemParent = clItemParent;
        this.ivItemPicture = ivItemPicture;
        this.tvItemName = tvItemName;
        this.tvItemTimes = tvItemTimes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Called without a parent, so layout params on the XML root are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaseBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only shapes layout params here, and the optional attach follows. A null
        // parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.item_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaseBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // clItemParent is the root view, not a child found by id, so it can never be reported
            // missing. A root that is not a LinearLayout throws ClassCastException.
            LinearLayout clItemParent = (LinearLayout) rootView;

            // Only descendants of rootView are searched. The first lookup that returns null stops
            // binding.
            id = R.id.iv_item_picture;
            AppCompatImageView ivItemPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivItemPicture == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_item_times;
            AppCompatTextView tvItemTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTimes == null) {
                break missingId;
            }

            return new ItemCaseBinding((LinearLayout) rootView, clItemParent, ivItemPicture, tvItemName,
                tvItemTimes);
        }
        // Reached only via a break, this names the id whose view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
