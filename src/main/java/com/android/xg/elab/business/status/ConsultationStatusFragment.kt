/*
 * Shows a room's consultation status: it loads the specialists and the consultation state through
 * StatusViewModel, lists the specialist avatars in a grid, and lets the user start or end a
 * consultation or unbind. querySpeciaList sets inConsultation and consultationTime first, then
 * calls startOR or stopOR. These drive a one-second Interval timer that shows the elapsed time and
 * switches the button background. The timer is cached in currentInterval, and stopOR and
 * onDestroyView clear it, so the next start builds a timer from the current elapsed time.
 */
package com.android.xg.elab.business.status

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentConsulationStatusBinding
import com.android.xg.elab.databinding.ItemStatusHeaderBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.StatusViewModel
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.interval.Interval
import com.telnono.arch.network.AppException
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.SizeUtils
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(BaseVMFragment::class)
class ConsultationStatusFragment :
    Hilt_ConsultationStatusFragment<StatusViewModel, FragmentConsulationStatusBinding>() {

    companion object {
        fun start(context: Context) {
            // The activity that hosts this fragment
            context.startActivity(Intent(context, ConsultationStatusActivity::class.java))
        }
    }

    /**
     * Unbinding is refused while a consultation runs; otherwise a confirm dialog asks first, and
     * only its sure button calls unBindOR.
     */
    private fun unBind() {
        if (inConsultation) {
            "请先结束会诊后再来解绑哦！".toast()
        } else {
            DialogPlus.newDialog(requireActivity())
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .setContentBackgroundResource(com.telnono.arch.R.color.transparent)
                .setContentHolder(ViewHolder(R.layout.dialog_layout_status_tips))
                .setOnClickListener { dialog, v ->
                    dialog.dismiss()
                    // The dialog is dismissed before branching, so the cancel button needs no code
                    // of its own.
                    when (v.id) {
                        R.id.tv_dialog_cancel -> {

                        }

                        R.id.tv_dialog_sure -> {
                            mViewModel?.unBindOR {
                                "解绑成功".toast()
                                // The local profile is unbound and the activity closed only inside
                                // the view model callback, after the toast.
                                ELabProfileManager.getInstance().unBindOR()
                                requireActivity().finish()
                            }
                        }
                    }
                }
                .create()
                .show()

        }
    }

    /**
     * Holds the elapsed consultation time in milliseconds; the timer divides it by 1000 to get
     * whole seconds.
     */
    private var consultationTime = 0

    /**
     * A null value means the next read of interval builds a new timer.
     */
    private var currentInterval: Interval? = null

    // Ticks once per second until the consultation has run for three hours in total
    private val interval: Interval
        get() = currentInterval ?: run {
        // The tick count is fixed when a new timer is created here, so consultationTime must
        // already hold the elapsed milliseconds by then. For example, 30 minutes elapsed is
        // 1,800,000 ms, which gives 10,800 - 1,800 = 9,000 remaining ticks.
        Interval((180 * 60 - consultationTime / 1000).toLong(), 1, TimeUnit.SECONDS)
            .subscribe {
                // The elapsed seconds plus the tick count give the shown time. For example,
                // 1,800,000 ms and tick 5 give 1805 s, which shows as 00:30:05.
                val time = consultationTime / 1000 + it
                mViewBinding?.tvDuration?.text =
                    "会诊中\n%02d:%02d:%02d".format(time / 60 / 60, time / 60 % 60, time % 60)
            }
            .finish {
                // When the ticks run out, stopOR resets the view and drops the timer.
                stopOR()
            }
        }.also { currentInterval = it }

    override fun init(root: View) {

        // This is a placeholder toolbar until querySpeciaList replaces it with the room name as
        // title.
        setToolBar(
            title = "",
            rTitle = "解绑",
            rIcon = R.drawable.icon_back,
            bgColor = R.color.color_toolbar,
            titleColor = R.color.color_toolbar_title,
            rTitleColor = com.telnono.arch.R.color.color_red,
            rTitleClick = {
                unBind()
            })

        mViewBinding?.let {
            it.flStatusConsultation.onClick {
                if (inConsultation) {
                    // Local state changes only inside the callback given to modifyStatus, so the
                    // view follows the view model rather than the tap itself.
                    mViewModel?.modifyStatus(false) {
                        stopOR()
                        "会诊已结束！".toast()
                    }
                } else {
                    mViewModel?.modifyStatus(true) {
                        // A freshly started consultation counts from zero, so the new timer gets
                        // the full 10,800 ticks.
                        consultationTime = 0
                        startOR()
                        "会诊已开启！".toast()
                    }
                }
            }
            // The specialists appear in three columns, one avatar and name per cell.
            it.rv.grid(3, 1).setup {
                addType<StatusModel>(R.layout.item_status_header)
                onCreate {
                    getBindingOrNull<ItemStatusHeaderBinding>()
                }
                onBind {
                    val binding = getBindingOrNull<ItemStatusHeaderBinding>()
                    val detail = getModelOrNull<StatusModel>()
                    binding?.apply {
                        if (detail != null) {
                            tv.text = detail.name
                            GlideEngine.loadCornerImage(iv, detail.url, null)
                        }
                    }
                }
                onClick(R.id.iv) {
                    val detail = getModelOrNull<StatusModel>()
                }
            }.apply {
                // The page stays in its loading state until querySpeciaList answers, and an
                // AppException message is shown on the error page.
                it.page.showLoading()
                it.page.onError { error ->
                    if (error is AppException) {
                        findViewById<AppCompatTextView>(R.id.msg).text = error.msg
                    }
                }
            }

            mViewModel?.querySpeciaList({ data ->
                it.page.showContent()
                setToolBar(
                    title = data.catheterRoomName,
                    rTitle = "解绑",
                    rIcon = null,
                    bgColor = R.color.color_toolbar,
                    titleColor = R.color.color_toolbar_title,
                    rTitleColor = com.telnono.arch.R.color.color_red,
                    rTitleClick = {
                        unBind()
                    })
                val list: MutableList<StatusModel> = arrayListOf()
                // The flag and elapsed time must be set before startOR, because startOR first
                // reads the interval.
                inConsultation = data.inConsultation
                // With no start time the elapsed time is 0; otherwise it is the current time minus
                // the parsed start time.
                consultationTime = if (data.consultationTime == null) {
                    0
                } else {
                    (System.currentTimeMillis() - TimeUtils.string2Millis(data.consultationTime)).toInt()
                }
                if (inConsultation) {
                    startOR()
                } else {
                    stopOR()
                }
                // Each specialist becomes a StatusModel carrying its list index, avatar, a
                // launcher drawable and nickname.
                data.specialist.forEachIndexed { index, listData ->
                    list.add(StatusModel(index, listData.avatar, R.drawable.ic_launcher, listData.nickName))
                }
                // One grid row (93dp) is enough for up to 3 cells; from 4 cells on, the height
                // doubles to two rows. For example, 5 specialists give 186dp.
                if (list.size < 4) {
                    it.rv.layoutParams.height = SizeUtils.dp2px(93f)
                } else {
                    it.rv.layoutParams.height = SizeUtils.dp2px(186f)
                }
                // An empty specialist list shows the empty page instead of the grid.
                if (list.isEmpty()) {
                    it.page.showEmpty()
                } else {
                    it.page.showContent()
                    mViewBinding?.rv?.models = list
                }
            }, { error ->
                it.page.showError(error)
            })
        }
    }

    /**
     * Only startOR and stopOR set this flag, and only while a binding exists, apart from the value
     * copied from the query result.
     */
    private var inConsultation: Boolean = false
    private fun startOR() {
        // Without a binding nothing happens, and the flag stays unchanged as well.
        mViewBinding?.let {
            interval.start()
            it.flStatusConsultation.setBackgroundResource(com.android.xg.sdk.R.drawable.shape_circle_green)
            inConsultation = true
        }
    }

    private fun stopOR() {
        mViewBinding?.let {
            // Reading interval builds a timer if none exists. Clearing currentInterval afterwards
            // lets the next startOR build one from the current consultationTime.
            interval.stop()
            currentInterval = null
            it.tvDuration.text = "开启会诊"
            it.flStatusConsultation.setBackgroundResource(com.android.xg.sdk.R.drawable.shape_circle_light_blue)
            inConsultation = false
        }
    }

    override fun onDestroyView() {
        // Stopping the timer here keeps it from ticking after the view is gone, and a recreated
        // view builds a fresh one.
        currentInterval?.stop()
        currentInterval = null
        super.onDestroyView()
    }

    override fun bindObserver() {

    }
}
