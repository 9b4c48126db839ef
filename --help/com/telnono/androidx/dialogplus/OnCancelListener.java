package com.telnono.androidx.dialogplus;

public interface OnCancelListener {
    void onCancel(DialogPlus dialog);
}
