package com.android.xg.sdk.ebs

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.android.xg.sdk.EbsCommon
import com.android.xg.sdk.databinding.LayoutEbsActionPanelBinding
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.interval.Interval
import java.util.concurrent.TimeUnit

class EbsActionPanel(
    context: Context,
    attributeSet: AttributeSet?
) : RelativeLayout(context, attributeSet) {

    // Collapses the panel once the panel timeout has elapsed
    private val interval by lazy {
        // As in the time axis, a tick value of 0 never collapses the panel.
        Interval(EbsCommon.panelTimeout, TimeUnit.SECONDS).subscribe {
            Log.i("UUUUUUUUUUUUUUUUUUUUUUUUUUUUU", "====>$it")
            if (it == 0L) return@subscribe
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        interval.stop()
    }

    fun show() {
        // The open-patient entry stays hidden even when the panel expands.
        binding.llEbsActionPanelOpenPatient.visibility = GONE
        // VIEW mode hides the editing entries, while the share and exit entries are shown in every
        // mode.
        binding.llEbsActionPanelSelectDevice.visibility = if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelAddThumbTack.visibility =
            if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelOpenMaterial.visibility = if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelChangeBackground.visibility =
            if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelSavePatient.visibility = if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelSharePatient.visibility = VISIBLE
        binding.llEbsActionPanelPatientExit.visibility = VISIBLE
        extend = true
        // Restarts the countdown, so the panel collapses a panel timeout after the latest show.
        interval.reset()
    }

    fun toggle() {
        if (extend) {
            dismiss()
        } else {
            show()
        }
    }

    /**
     * Calling this again has no further effect, so repeated ticks after collapsing are harmless.
     */
    fun dismiss() {
        binding.llEbsActionPanelOpenPatient.visibility = GONE
        binding.llEbsActionPanelSelectDevice.visibility = GONE
        binding.llEbsActionPanelAddThumbTack.visibility = GONE
        binding.llEbsActionPanelOpenMaterial.visibility = GONE
        binding.llEbsActionPanelChangeBackground.visibility = GONE
        binding.llEbsActionPanelSavePatient.visibility = GONE
        binding.llEbsActionPanelSharePatient.visibility = GONE
        binding.llEbsActionPanelPatientExit.visibility = GONE
        extend = false
    }

    /**
     * Only the mode-dependent entries are changed here. The open-patient, share and exit entries
     * and extend keep their state.
     */
    fun setEbsMode(ebsMode: EbsMode) {
        mode = ebsMode
        binding.llEbsActionPanelSelectDevice.visibility =
            if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelAddThumbTack.visibility =
            if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelOpenMaterial.visibility =
            if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelChangeBackground.visibility =
            if (mode == EbsMode.VIEW) GONE else VISIBLE
        binding.llEbsActionPanelSavePatient.visibility = if (mode == EbsMode.VIEW) GONE else VISIBLE
    }

    private var extend = EbsCommon.extend
    private var mode: EbsMode = EbsMode.VIEW
    val binding by lazy {
        LayoutEbsActionPanelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    init {
        interval.start()
        binding.llEbsActionPanelOpenPatient.visibility = GONE
        binding.llEbsActionPanelShrink.onClick {
            toggle()
        }
        // Because show sets extend to true, the panel always starts expanded, whatever
        // EbsCommon.extend holds.
        setEbsMode(mode)
        show()
    }
}
