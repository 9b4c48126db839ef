package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.telnono.androidx.widget.shape.ShapeTextView;

/**
 * Holds the views of fragment_scan_login. Once bind returns, every field is non-null. Missing
 * views never give a partly filled object.
 */
public final class FragmentScanLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView. bind takes it by casting the root, not by a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout fragmentScanLoginParent;

    @NonNull
    public final ShapeTextView stvScanLogin;

    @NonNull
    public final ShapeTextView stvScanLoginCancel;

    @NonNull
    public final AppCompatTextView tvPcTitle;

    private FragmentScanLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fragmentScanLoginParent, @NonNull ShapeTextView stvScanLogin,
            @NonNull ShapeTextView stvScanLoginCancel, @NonNull AppCompatTextView tvPcTitle) {
        this.rootView = rootView;
        this.fragmentScanLoginParent = fragmentScanLoginParent;
        this.stvScanLogin = stvScanLogin;
        this.stvScanLoginCancel = stvScanLoginCancel;
        this.tvPcTitle = tvPcTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout params from it, while attachToRoot false keeps
        // it detached. Adding happens below, and only when asked.
        View root = inflater.inflate(R.layout.fragment_scan_login, parent, false);
        // A true flag needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanLoginBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its id when the block is left.
        int id;
        missingId:
        {
            // The root must be a ConstraintLayout. Any other root type fails here with a
            // ClassCastException before any child is checked.
            ConstraintLayout fragmentScanLoginParent = (ConstraintLayout) rootView;

            id = R.id.stv_scan_login;
            ShapeTextView stvScanLogin = ViewBindings.findChildViewById(rootView, id);
            if (stvScanLogin == null) {
                break missingId;
            }

            id = R.id.stv_scan_login_cancel;
            ShapeTextView stvScanLoginCancel = ViewBindings.findChildViewById(rootView, id);
            if (stvScanLoginCancel == null) {
                break missingId;
            }

            id = R.id.tv_pc_title;
            AppCompatTextView tvPcTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPcTitle == null) {
                break missingId;
            }

            return new FragmentScanLoginBinding((ConstraintLayout) rootView, fragmentScanLoginParent,
                    stvScanLogin, stvScanLoginCancel, tvPcTitle);
        }
        // id still holds the value set just before the failed lookup. So only the first absent
        // view in lookup order is named, and further gaps show up one run at a time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
