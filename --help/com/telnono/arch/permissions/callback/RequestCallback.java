package com.telnono.arch.permissions.callback;

import java.util.List;

/** The outcome of a permission request, told once on the main thread. */
public interface RequestCallback {
    /**
     * @param allGranted  every requested permission is held
     * @param grantedList the requested permissions that are held
     * @param deniedList  the requested permissions that are not
     */
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
