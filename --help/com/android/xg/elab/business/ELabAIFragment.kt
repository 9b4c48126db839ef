package com.android.xg.elab.business

import android.graphics.Color
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.android.xg.elab.BuildConfig
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.sdk.manager.OpenVoiceMode
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.logger.Logger

/**
 * Base for fragments that host the AI voice kit. The kit is released whenever the fragment pauses.
 */
abstract class ELabAIFragment<VM : BaseViewModel, VB : ViewBinding> : ELabRootFragment<VM, VB>() {
    companion object{
        val TAG:String = "AIFloatView"
    }


    override fun onResume() {
        super.onResume()
        logger("=====>onResume")
    }

    override fun onPause() {
        super.onPause()
        logger("=====>onPause")
        unInitAIKit()
    }


    fun initAIKit() {
        // AI voice kit initialisation is currently a no-op
        if (BuildConfig.enableAIVoice){
        }
    }

    /**
     * When the voice mode starts, the kit is released; when it ends, the kit is initialised again.
     * Other modes are ignored.
     */
    fun changeAIStatus( openVoiceMode: OpenVoiceMode) {
        Log.i(TAG, "${openVoiceMode}")
        when (openVoiceMode) {
            OpenVoiceMode.STARTING -> unInitAIKit()
            OpenVoiceMode.ENDING -> initAIKit()
            else -> {
            }
        }
    }

    /**
     * Uses the profile's global watermark text in dark gray at size 12.
     */
    fun enableWatermark() {
        showWatermark(
            ELabProfileManager.instance.getGlobalWaterMark(),
            Color.DKGRAY,
            12f
        )
    }

    fun disableWatermark() {
        hideWatermark()
    }



    override fun bindObserver() {

    }



    fun unInitAIKit(block:()->Unit={}) {
    }

    fun logger(msg:String){
        Logger.i(msg)
        Log.i(TAG, "$msg")
    }

}
