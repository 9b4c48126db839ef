package com.android.xg.elab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.xg.elab.R;
import com.drake.brv.PageRefreshLayout;
import com.telnono.androidx.widget.DraggableImageView;

/**
 * Holds typed handles to the views of activity_web. The root is a PageRefreshLayout, and every
 * field is non-null once bind returns.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final PageRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final FrameLayout flMask;

    @NonNull
    public final DraggableImageView ivDicom;

    @NonNull
    public final PageRefreshLayout page;

    @NonNull
    public final PageRefreshLayout pageParent;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final WebView webView;

    private ActivityWebBinding(
            @NonNull PageRefreshLayout rootView,
            @NonNull AppCompatImageView btnClose,
            @NonNull FrameLayout flMask,
            @NonNull DraggableImageView ivDicom,
            @NonNull PageRefreshLayout page,
            @NonNull PageRefreshLayout pageParent,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rv,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.flMask = flMask;
        this.ivDicom = ivDicom;
        this.page = page;
        this.pageParent = pageParent;
        this.progressBar = progressBar;
        this.rv = rv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public PageRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, while the parent still
        // supplies its layout params. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.fl_mask;
            FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
            if (flMask == null) {
                break missingId;
            }

            id = R.id.iv_dicom;
            DraggableImageView ivDicom = ViewBindings.findChildViewById(rootView, id);
            if (ivDicom == null) {
                break missingId;
            }

            // This is a separate PageRefreshLayout found among the root's descendants. It is not
            // the same object as pageParent.
            id = R.id.page;
            PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
            if (page == null) {
                break missingId;
            }

            // pageParent is the root itself, so it needs no lookup and can never be the missing
            // id. It is the same object getRoot returns. A root of another type throws
            // ClassCastException here, before the remaining lookups run.
            PageRefreshLayout pageParent = (PageRefreshLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebBinding((PageRefreshLayout) rootView, btnClose, flMask, ivDicom,
                    page, pageParent, progressBar, rv, webView);
        }
        // The id holds the last lookup tried, which is the one that returned null. Later ids were
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
