package com.telnono.androidx.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telnono.androidx.R;

/** Holds a layout (given by id or as a view) as the body of a {@link DialogPlus}. */
public class ViewHolder implements Holder {

    private final int viewResourceId;
    private View contentView;
    private View holderView;
    private View headerView;
    private View footerView;
    private int backgroundResource = 0;

    public ViewHolder(int viewResourceId) {
        this.viewResourceId = viewResourceId;
    }

    public ViewHolder(View contentView) {
        this.viewResourceId = View.NO_ID;
        this.contentView = contentView;
    }

    @Override
    public void addHeader(View view) {
        headerView = view;
    }

    @Override
    public void addFooter(View view) {
        footerView = view;
    }

    @Override
    public void setBackgroundResource(int colorResource) {
        backgroundResource = colorResource;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (holderView != null) return holderView;
        holderView = inflater.inflate(R.layout.dialog_view, parent, false);
        if (backgroundResource != 0) holderView.setBackgroundResource(backgroundResource);
        FrameLayout container = holderView.findViewById(R.id.dialogplus_view_container);
        if (contentView == null) {
            contentView = inflater.inflate(viewResourceId, container, false);
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        container.addView(contentView);
        addTo(holderView.findViewById(R.id.dialogplus_header_container), headerView);
        addTo(holderView.findViewById(R.id.dialogplus_footer_container), footerView);
        return holderView;
    }

    static void addTo(ViewGroup container, View view) {
        if (view == null) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            container.addView(view);
        }
    }

    /** The body layout; before the dialog is created, a view given by id is inflated on first use. */
    @Override
    public View getInflatedView() {
        return contentView;
    }

    @Override
    public View getHeader() {
        return headerView;
    }

    @Override
    public View getFooter() {
        return footerView;
    }
}
