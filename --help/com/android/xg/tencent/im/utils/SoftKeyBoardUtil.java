package com.android.xg.tencent.im.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers: show it for an input, hide it, and watch a window's root view for it opening and closing.
 */
public class SoftKeyBoardUtil {
    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    public static void showInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Watches root: when the visible part of the window shrinks by more than a quarter of the root's height the
     * keyboard counts as open, when it grows back as closed.
     */
    public static void SoftKeyboardStateHelper(View root, SoftKeyboardStateListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean open;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                int keyboard = height - visible.bottom;
                if (!open && keyboard > height / 4) {
                    open = true;
                    listener.onSoftKeyboardOpened(keyboard);
                } else if (open && keyboard <= height / 4) {
                    open = false;
                    listener.onSoftKeyboardClosed();
                }
            }
        });
    }
}
