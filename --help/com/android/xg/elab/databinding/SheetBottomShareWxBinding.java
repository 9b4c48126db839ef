package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * The type Sheet bottom share wx binding.
 */
public final class SheetBottomShareWxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlFriend;

    @NonNull
    public final RelativeLayout rlSinaWeibo;

    @NonNull
    public final RelativeLayout rlWechat;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvTitlePublishSuccess;

    @NonNull
    public final AppCompatTextView tvTitleTo;

    private SheetBottomShareWxBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlFriend, @NonNull RelativeLayout rlSinaWeibo, @NonNull RelativeLayout rlWechat, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvTitlePublishSuccess, @NonNull AppCompatTextView tvTitleTo) {
        this.rootView = rootView;
        this.rlFriend = rlFriend;
        this.rlSinaWeibo = rlSinaWeibo;
        this.rlWechat = rlWechat;
        this.tvCancel = tvCancel;
        this.tvTitlePublishSuccess = tvTitlePublishSuccess;
        this.tvTitleTo = tvTitleTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetBottomShareWxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetBottomShareWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching happens below so bind searches the sheet
        // root, not the parent. attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.sheet_bottom_share_wx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetBottomShareWxBinding bind(@NonNull View rootView) {
        int id;
        // Six required lookups in fixed order; each sets id first, so a break leaves id naming the
        // first absent view and the exception below reports only that one.
        missingId: {
            id = R.id.rl_friend;
            // A found view whose type differs from the declared field throws ClassCastException at
            // this assignment rather than the missing-view exception.
            RelativeLayout rlFriend = ViewBindings.findChildViewById(rootView, id);
            if (rlFriend == null) {
                break missingId;
            }

            id = R.id.rl_sina_weibo;
            RelativeLayout rlSinaWeibo = ViewBindings.findChildViewById(rootView, id);
            if (rlSinaWeibo == null) {
                break missingId;
            }

            id = R.id.rl_wechat;
            RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
            if (rlWechat == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title_publish_success;
            AppCompatTextView tvTitlePublishSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePublishSuccess == null) {
                break missingId;
            }

            id = R.id.tv_title_to;
            AppCompatTextView tvTitleTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTo == null) {
                break missingId;
            }

            // Reached only when all six views exist; the root must be a LinearLayout or this cast
            // throws.
            return new SheetBottomShareWxBinding((LinearLayout) rootView, rlFriend, rlSinaWeibo, rlWechat, tvCancel, tvTitlePublishSuccess, tvTitleTo);
        }
        // getResourceName maps the int ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
