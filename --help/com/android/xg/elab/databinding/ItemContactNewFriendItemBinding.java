package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.RoundedImageView;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Holds typed references to the views of item_contact_new_friend_item. agree and refuse are
 * ShapeTextView and avatar is a RoundedImageView, so the layout must declare those exact types.
 */
public final class ItemContactNewFriendItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView agree;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeTextView refuse;

    private ItemContactNewFriendItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull ShapeTextView agree,
        @NonNull RoundedImageView avatar,
        @NonNull TextView description,
        @NonNull TextView name,
        @NonNull ShapeTextView refuse
    ) {
        this.rootView = rootView;
        this.agree = agree;
        this.avatar = avatar;
        this.description = description;
        this.name = name;
        this.refuse = refuse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params on the XML root are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching is done afterwards. A null parent
        // with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.item_contact_new_friend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactNewFriendItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the first missing one is reported by name.
        int id;
        missingId: {
            // Lookups run in field order over descendants of rootView. If several views are
            // missing, only the first is reported.
            id = R.id.agree;
            ShapeTextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.refuse;
            ShapeTextView refuse = ViewBindings.findChildViewById(rootView, id);
            if (refuse == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of another type throws
            // ClassCastException.
            return new ItemContactNewFriendItemBinding((LinearLayout) rootView, agree, avatar, description,
                name, refuse);
        }
        // Reached only through a break, this names the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
