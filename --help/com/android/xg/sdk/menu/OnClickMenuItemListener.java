package com.android.xg.sdk.menu;

public interface OnClickMenuItemListener {
    /**
     * isLongClick is true for long presses. The adapter ignores the returned value.
     */
    boolean onMenuItemClick(ELab7MenuBean menu, boolean isLongClick);
}
