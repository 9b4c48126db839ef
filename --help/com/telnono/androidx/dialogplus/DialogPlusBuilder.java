package com.telnono.androidx.dialogplus;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

/** Collects the options of a {@link DialogPlus}; {@link #create()} makes it. */
public class DialogPlusBuilder {

    final Context context;
    Holder holder;
    BaseAdapter adapter;
    View headerView;
    View footerView;
    int gravity = Gravity.BOTTOM;
    boolean expanded = false;
    boolean cancelable = true;
    int contentWidth = 0;
    int contentHeight = 0;
    int contentBackgroundResource = android.R.color.white;
    OnClickListener onClickListener;
    OnItemClickListener onItemClickListener;
    OnCancelListener onCancelListener;
    OnDismissListener onDismissListener;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(Holder holder) {
        this.holder = holder;
        return this;
    }

    /** Rows shown in a list body (the default holder when none is set). */
    public DialogPlusBuilder setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public DialogPlusBuilder setHeader(int layoutId) {
        return setHeader(LayoutInflater.from(context).inflate(layoutId, null, false));
    }

    public DialogPlusBuilder setHeader(View view) {
        headerView = view;
        return this;
    }

    public DialogPlusBuilder setFooter(int layoutId) {
        return setFooter(LayoutInflater.from(context).inflate(layoutId, null, false));
    }

    public DialogPlusBuilder setFooter(View view) {
        footerView = view;
        return this;
    }

    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** An expanded dialog takes most of the screen height. */
    public DialogPlusBuilder setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogPlusBuilder setContentWidth(int width) {
        this.contentWidth = width;
        return this;
    }

    public DialogPlusBuilder setContentHeight(int height) {
        this.contentHeight = height;
        return this;
    }

    public DialogPlusBuilder setContentBackgroundResource(int resource) {
        this.contentBackgroundResource = resource;
        return this;
    }

    public DialogPlusBuilder setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public DialogPlus create() {
        if (holder == null) holder = new ListHolder();
        if (holder instanceof HolderAdapter && adapter != null) ((HolderAdapter) holder).setAdapter(adapter);
        if (headerView != null) holder.addHeader(headerView);
        if (footerView != null) holder.addFooter(footerView);
        return new DialogPlus(this);
    }
}
