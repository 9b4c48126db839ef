package com.telnono.androidx.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.telnono.androidx.R;

/** A list body (dialog_list, or dialog_grid for {@link GridHolder}) showing an adapter's rows. */
public class ListHolder implements HolderAdapter {

    private final int layoutId;
    private AbsListView listView;
    private View holderView;
    private View headerView;
    private View footerView;
    private BaseAdapter adapter;
    private OnHolderListener listener;
    private int backgroundResource = 0;

    public ListHolder() {
        this(R.layout.dialog_list);
    }

    protected ListHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        if (listView != null) listView.setAdapter(adapter);
    }

    @Override
    public void setOnItemClickListener(OnHolderListener listener) {
        this.listener = listener;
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
        holderView = inflater.inflate(layoutId, parent, false);
        if (backgroundResource != 0) holderView.setBackgroundResource(backgroundResource);
        listView = holderView.findViewById(R.id.dialogplus_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((p, view, position, id) -> {
            if (listener != null) listener.onItemClick(p.getItemAtPosition(position), view, position);
        });
        ViewHolder.addTo(holderView.findViewById(R.id.dialogplus_header_container), headerView);
        ViewHolder.addTo(holderView.findViewById(R.id.dialogplus_footer_container), footerView);
        return holderView;
    }

    @Override
    public View getInflatedView() {
        return listView;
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
