package com.telnono.androidx.dialogplus;

public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
