package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;

/**
 * Binds fragment_side_slide under a ConstraintLayout root. It holds a close control, three edit
 * fields, ll1 to ll4 and a date text, all required.
 */
public final class FragmentSideSlideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnClose;

    @NonNull
    public final AppCompatEditText etId;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText etNumber;

    @NonNull
    public final LinearLayoutCompat ll1;

    @NonNull
    public final LinearLayoutCompat ll2;

    @NonNull
    public final LinearLayoutCompat ll3;

    @NonNull
    public final LinearLayoutCompat ll4;

    @NonNull
    public final AppCompatTextView tvDate;

    private FragmentSideSlideBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnClose, @NonNull AppCompatEditText etId,
            @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etNumber,
            @NonNull LinearLayoutCompat ll1, @NonNull LinearLayoutCompat ll2,
            @NonNull LinearLayoutCompat ll3, @NonNull LinearLayoutCompat ll4,
            @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.etId = etId;
        this.etName = etName;
        this.etNumber = etNumber;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSideSlideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSideSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching waits for the flag.
        View root = inflater.inflate(R.layout.fragment_side_slide, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSideSlideBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its id when the block is left.
        int id;
        // The nine lookups run in field order and stop at the first absent id. Each one searches
        // below the root, not the root itself.
        missingId:
        {
            id = R.id.btn_close;
            AppCompatTextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.et_id;
            AppCompatEditText etId = ViewBindings.findChildViewById(rootView, id);
            if (etId == null) {
                break missingId;
            }

            id = R.id.et_name;
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_number;
            AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.ll1;
            LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll2;
            LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll3;
            LinearLayoutCompat ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll4;
            LinearLayoutCompat ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after every lookup. A wrong root type is reported
            // only after all nine views are found.
            return new FragmentSideSlideBinding((ConstraintLayout) rootView, btnClose, etId, etName,
                    etNumber, ll1, ll2, ll3, ll4, tvDate);
        }
        // Only the first absent view in lookup order is named, even if several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
