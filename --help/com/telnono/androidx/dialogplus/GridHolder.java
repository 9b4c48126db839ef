package com.telnono.androidx.dialogplus;

import com.telnono.androidx.R;

/** A grid body (dialog_grid). */
public class GridHolder extends ListHolder {
    public GridHolder() {
        super(R.layout.dialog_grid);
    }
}
