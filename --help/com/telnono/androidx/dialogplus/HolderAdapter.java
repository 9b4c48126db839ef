package com.telnono.androidx.dialogplus;

import android.widget.BaseAdapter;

/** A {@link Holder} whose body is an adapter view. */
public interface HolderAdapter extends Holder {

    void setAdapter(BaseAdapter adapter);

    void setOnItemClickListener(OnHolderListener listener);

    interface OnHolderListener {
        void onItemClick(Object item, android.view.View view, int position);
    }
}
