package com.android.xg.elab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent

class ScreenRecordingReceiver:BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Only media-button broadcasts are read; any other action is ignored.
        if (intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            val keyCode = (intent.extras?.get(Intent.EXTRA_KEY_EVENT) as KeyEvent).keyCode

        }

    }
}
