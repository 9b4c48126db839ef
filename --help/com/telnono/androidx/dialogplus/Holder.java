package com.telnono.androidx.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The content of a {@link DialogPlus}: a body with optional header and footer. */
public interface Holder {

    void addHeader(View view);

    void addFooter(View view);

    void setBackgroundResource(int colorResource);

    View getView(LayoutInflater inflater, ViewGroup parent);

    /** The body view made by {@link #getView}. */
    View getInflatedView();

    View getHeader();

    View getFooter();
}
