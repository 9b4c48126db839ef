/*
 * Shows a list of doctor-circle notifications. Pulling the page layout asks the view model to
 * query messages, and bindObserver pushes each emitted list into a linear recycler. Each row is
 * bound from a ResponseDoctorCircleNewsBean with avatar, cover, a relative time and a content line
 * that depends on the notification type. Tapping a row leaves this screen and opens the details
 * screen with the row's moment id.
 */
package com.android.xg.elab.business.ebs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityEbsCircleNewsBinding
import com.android.xg.elab.databinding.ItemDoctorCircleNewsBinding
import com.android.xg.elab.event.requestDoctorCirCleNewsClearTAG
import com.android.xg.elab.model.response.ResponseDoctorCircleNewsBean
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.channel.sendTag
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class EbsCircleNewsFragment : Hilt_EbsCircleNewsFragment<DoctorCommunityViewModel, ActivityEbsCircleNewsBinding>() {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun init(root: View?) {
        // The back action pops the navigation stack through the clicked toolbar view.
        setToolBar(title = getString(R.string.navigation_news), toolbarColor = R.color.color_toolbar) {
            Navigation.findNavController(it).navigateUp()
        }
        mViewBinding?.apply {
            page
                .onRefresh {
                    // A refresh only starts the query. The result arrives through
                    // mUserDoctorCircleNews, which bindObserver renders.
                    mViewModel?.queryMessage()
                }
                .showLoading()

            rv.linear().setup {
                addType<ResponseDoctorCircleNewsBean>(R.layout.item_doctor_circle_news)
                onBind {
                    // Both the binding and the model lookups are null-safe, so a row without this
                    // binding or model is left untouched.
                    getBindingOrNull<ItemDoctorCircleNewsBinding>()?.apply {
                        getModelOrNull<ResponseDoctorCircleNewsBean>()?.run {
                            tvNewsName.text = message.user.nickName
                            tvNewsTime.text = buildDate(message.createdTime)
                            Glide.with(this@EbsCircleNewsFragment)
                                .load(message.user.avatar)
                                .placeholder(R.mipmap.ic_launcher)
                                .transform(CenterCrop(), GlideRoundTransform())
                                .into(ivNewsAvatar)
                            Glide.with(this@EbsCircleNewsFragment)
                                .load(thumbnail)
                                .placeholder(R.mipmap.ic_launcher)
                                .transform(CenterCrop(), GlideRoundTransform())
                                .into(ivNewsCover)
                            // Types 1 and 2 clear the text and put an icon on the left. Type 0
                            // shows the text and removes the icon, because a reused row may still
                            // carry one from an earlier bind. Any other type changes neither, so
                            // the row keeps what it last showed.
                            when (type) {
                                // 评论
                                0 -> {
                                    tvNewsContent.text = message.content
                                    tvNewsContent.setCompoundDrawablesWithIntrinsicBounds(
                                        null, null, null, null)
                                }
                                // 点赞
                                1 -> {
                                    tvNewsContent.text = ""
                                    tvNewsContent.setCompoundDrawablesWithIntrinsicBounds(
                                        resources.getDrawable(R.drawable.ic_praise_blue_16dp),
                                        null, null, null)
                                }

                                // 收藏
                                2 -> {
                                    tvNewsContent.text = ""
                                    tvNewsContent.setCompoundDrawablesWithIntrinsicBounds(
                                        resources.getDrawable(R.drawable.ic_favourite_on),
                                        null, null, null)
                                }
                                else -> {}
                            }

                        }
                    }
                }
                onFastClick(R.id.item_root) {
                    getModelOrNull<ResponseDoctorCircleNewsBean>()?.let {
                        // This screen is popped before navigating, so the details action is
                        // resolved from the previous destination rather than from this one.
                        findNavController().navigateUp()
                        val bundle = Bundle()
                        bundle.putString(EbsCircleNewsDetailsFragment.MOMENT_ID, it.momentId)
                        findNavController().navigate(R.id.action_navigation_ebs_to_ebsCircleNewsDetailsFragment,bundle)
                    }
                }
            }
        }
    }

    override fun bindObserver() {
        mViewBinding?.apply {
            // The fragment is the lifecycle owner here. On every emission the clear tag is sent
            // first, and only then is the list rendered.
            mViewModel?.mUserDoctorCircleNews?.observe(this@EbsCircleNewsFragment) {
                sendTag(requestDoctorCirCleNewsClearTAG)
                if (it.isEmpty()) {
                    page.showEmpty()
                } else {
                    page.showContent()
                    // setModels replaces the whole list with the emitted one.
                    rv.setModels(it)
                }
            }
        }
    }

    /**
     * Turns an epoch-millisecond timestamp into a coarse "ago" label by checking the largest
     * non-zero unit first. A timestamp of 0 gives an empty label.
     */
    private fun buildDate(timestamp: Long): String{
        if (timestamp == 0L) {
            return ""
        }
        // Milliseconds are divided as Long, so any fraction of a second is dropped. abs makes a
        // future timestamp read like a past one.
        val secondsElapsed = Math.abs((TimeUtils.getNowMills() - timestamp) / 1000).toInt()
        val minutesElapsed = Math.floor(secondsElapsed / 60.0).toInt()
        val hoursElapsed = Math.floor(minutesElapsed / 60.0).toInt()
        val daysElapsed = Math.floor(hoursElapsed / 24.0).toInt()
        // A month counts as 30 days and a year as 12 such months, so 360 days or more already
        // gives a year label.
        val monthsElapsed = Math.floor(daysElapsed / 30.0).toInt()
        val yearsElapsed = Math.floor(monthsElapsed / 12.0).toInt()
        var suffix = "前"
        var unitstring = ""

        if (yearsElapsed > 0) {
            unitstring = yearsElapsed.toString() + "年" + suffix
        } else if (monthsElapsed > 0) {
            unitstring = monthsElapsed.toString() + "月" + suffix
        } else if (daysElapsed > 0) {
            unitstring = daysElapsed.toString() + "天" + suffix
            // Day counts are grouped into weeks here. For example, 10 days gives 240 hours and 10
            // days, which falls in 7..13, so the label is 1周前. Since 30 days already counts as a
            // month, only 28 or 29 days reach the 4周 label.
            if (daysElapsed in 7..13) {
                unitstring = "1周"+ suffix
            } else if (daysElapsed in 14..20) {
                unitstring = "2周"+ suffix
            } else if (daysElapsed in 21..27) {
                unitstring = "3周"+ suffix
            } else if (daysElapsed in 28..30) {
                unitstring = "4周"+ suffix
            }
        } else if (hoursElapsed > 0) {
            unitstring = hoursElapsed.toString() + "小时" + suffix
        } else if (minutesElapsed > 0) {
            unitstring = minutesElapsed.toString() + "分钟" + suffix
        } else if (secondsElapsed > 0) {
            unitstring = secondsElapsed.toString() + "秒" + suffix
        }else {
            // This branch is reached only when less than one whole second has passed.
            unitstring = "刚刚"
        }
        return unitstring
    }
}
