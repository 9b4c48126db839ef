package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;

/**
 * Binds fragment_system_contact under a LinearLayoutCompat root. It holds a search field, a
 * PageRefreshLayout and a RecyclerView, all required.
 */
public final class FragmentSystemContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AutoCompleteTextView atvMailSearch;

    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final RecyclerView rvSystemContact;

    private FragmentSystemContactBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AutoCompleteTextView atvMailSearch, @NonNull PageRefreshLayout page,
            @NonNull RecyclerView rvSystemContact) {
        this.rootView = rootView;
        this.atvMailSearch = atvMailSearch;
        this.page = page;
        this.rvSystemContact = rvSystemContact;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching is left to the flag below.
        View root = inflater.inflate(R.layout.fragment_system_contact, parent, false);
        // A true flag with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemContactBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its id when the block is left.
        int id;
        missingId:
        {
            // Every lookup starts from the root and searches below it. So rv_system_contact is
            // still found if it sits inside page.
            id = R.id.atv_mail_search;
            AutoCompleteTextView atvMailSearch = ViewBindings.findChildViewById(rootView, id);
            if (atvMailSearch == null) {
                break missingId;
            }

            id = R.id.page;
            PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            id = R.id.rv_system_contact;
            RecyclerView rvSystemContact = ViewBindings.findChildViewById(rootView, id);
            if (rvSystemContact == null) {
                break missingId;
            }

            // The LinearLayoutCompat cast comes after all three lookups. A wrong root type is a
            // ClassCastException, reported only once every child is found.
            return new FragmentSystemContactBinding((LinearLayoutCompat) rootView, atvMailSearch,
                    page, rvSystemContact);
        }
        // id holds the first absent id in lookup order. Later gaps are not reported in the same
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
