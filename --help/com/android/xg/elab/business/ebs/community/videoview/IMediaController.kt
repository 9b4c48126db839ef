package com.android.xg.elab.business.ebs.community.videoview

import android.view.View

/**
 * Controls shown over a video view: attached to a player and placed over an anchor view.
 */
interface IMediaController {
    fun show()
    fun hide()
    fun setMediaPlayer(player: MediaPlayerControl)
    fun setAnchorView(view: View)
}
