package com.telnono.arch.permissions.callback;

import com.telnono.arch.permissions.request.ForwardScope;

import java.util.List;

/**
 * Told about permissions the system will no longer prompt for; {@link ForwardScope#showForwardToSettingsDialog}
 * sends the user to the app's settings page.
 */
public interface ForwardToSettingsCallback {
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
