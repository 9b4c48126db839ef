package com.android.xg.elab.business.me

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.App
import com.android.xg.elab.R
import com.android.xg.elab.business.status.ConsultationStatusActivity
import com.android.xg.elab.business.status.StatusIntentParams
import com.android.xg.elab.business.view.LayoutToDrawableConverter
import com.android.xg.elab.databinding.FragmentMeBinding
import com.android.xg.elab.model.bean.Authen
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.telnono.androidx.badge.Badge
import com.telnono.androidx.badge.QBadgeView
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.android.xg.elab.business.ELabBaseFragment
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.utils.AppUtils
import com.telnono.arch.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ELabBaseFragment::class)
class MeFragment : Hilt_MeFragment<AccountViewModel, FragmentMeBinding>() {

    /**
     * Lazy so requireContext runs only on first use, once attached. Text size 0 makes this a plain
     * dot on the toolbar's right icon, not a count.
     */
    private val badge: Badge by lazy {
        QBadgeView(requireContext()).setBadgePadding(
            12f,
            true
        ).setBadgeTextSize(0f, true)
            .setGravityOffset(6f, true)
            .bindTarget(tool_bar_right_icon)
    } //小红点

    /**
     * Shows the count of pending friend requests on the right text of the mails row.
     */
    private val badgeMails: Badge by lazy {
        QBadgeView(requireContext()).setBadgePadding(
            5f,
            true
        ).setBadgeTextSize(10f, true).setBadgeGravity(Gravity.CENTER)
            .bindTarget(mViewBinding?.stvMails?.rightTextView)
    }

    private val serviceDialog: DialogPlus by lazy {
        DialogPlus.newDialog(requireActivity())
            .setGravity(Gravity.BOTTOM)
            .setExpanded(false)
            .setContentBackgroundResource(R.drawable.shape_top_corner)
            .setContentHolder(ViewHolder(R.layout.dialog_layout_contact))
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.tv_contact_phone -> { // call
                        // Closed before the permission prompt so it does not stay open behind the
                        // system dialog.
                        dialog.dismiss()
                        PermissionX.init(this).permissions(android.Manifest.permission.CALL_PHONE)
                            .request { allGranted: Boolean, grantedList: List<String?>?, deniedList: List<String?>? ->
                                if (allGranted && ELabProfileManager.getInstance().userConfig?.elabConfig != null) {
                                    startActivity(
                                        IntentUtils.getCallIntent(
                                            ELabProfileManager.getInstance().userConfig?.elabConfig?.customerPhone
                                        )
                                    )
                                }
                            }

                    }
                    R.id.tv_dialog_cancel -> {
                        dialog.dismiss()
                    }
                }

            }
            .create()
    }

    override fun bindObserver() {
        mViewModel?.apply {
            // Observed with the fragment rather than its view lifecycle, so this can fire while
            // the binding is null; the guard skips that case.
            _UserModelState?.observe(this@MeFragment) { userModel ->
                if (mViewBinding == null) return@observe
                mViewBinding?.apply {

                    stvPersonal.setLeftString(userModel.nickName)
                    stvPersonal.setLeftBottomString(getString(R.string.elab_me_scores) + ":" + userModel.weight)
                    Glide.with(this@MeFragment)
                        .load(userModel.avatar)
                        .placeholder(R.mipmap.ic_launcher)
                        .transform(CenterCrop(), GlideRoundTransform(App.globalRadius))
                        .into(stvPersonal.leftIconIV)

                    stvConsulationStatus.setSwitchIsChecked(userModel.consulationStatus)

                    stvIntegral.setRightString(userModel.score)
                    val authen = userModel.authen
                    when (authen) {
                        // NONE and FAILURE share the not-certified badge; any other value keeps
                        // whatever drawable was set before.
                        Authen.NONE.value -> {//未认证
                            stvPersonal.setLeftTvDrawableRight(
                                LayoutToDrawableConverter.convertLayoutToDrawable(
                                    requireContext(),
                                    R.layout.layout_certified_not
                                )
                            )
                        }

                        Authen.SUCCESS.value -> {//已认证
                            stvPersonal.setLeftTvDrawableRight(
                                LayoutToDrawableConverter.convertLayoutToDrawable(
                                    requireContext(),
                                    R.layout.layout_certified_yes
                                )
                            )
                        }

                        Authen.RUNNING.value -> { //审核中
                            stvPersonal.setLeftTvDrawableRight(
                                LayoutToDrawableConverter.convertLayoutToDrawable(
                                    requireContext(),
                                    R.layout.layout_certified_audit
                                )
                            )
                        }

                        Authen.FAILURE.value -> { //认证失败
                            stvPersonal.setLeftTvDrawableRight(
                                LayoutToDrawableConverter.convertLayoutToDrawable(
                                    requireContext(),
                                    R.layout.layout_certified_not
                                )
                            )
                        }
                    }
                    layoutMeFans.layoutMeFans.isVisible = false
                    stvVersion.isVisible = false
                    // Admin entry shows only for admins; initView hides it until the first profile
                    // arrives.
                    stvAdminSetting.isVisible = userModel.admin

                    stvVersion.setRightString(AppUtils.getAppVersionName())
                    // Reassigned on every profile emission; the row itself is hidden above.
                    stvVersion.setOnClickListener {
                        mViewModel?.updateApp(0L)
                    }
                }

            }

        }
    }

    override fun init(root: View) {
        setToolBar(
            toolBarTitle = getString(R.string.elab_me_title),
            toolBarRightIcon = R.drawable.icon_news,
            toolBarBGColor = R.color.color_toolbar,
            textColor = R.color.color_toolbar_title,
            toolBarIconLeftVisible = false,
            toolBarRightIconTint = R.color.color_toolbar
        ) {
            findNavController().navigate(R.id.action_navigation_me_to_newsFragment)
        }
        // This fragment is registered as a call listener, so calls made from this screen reach it.
        TRTCCallImpl.sharedInstance(requireContext())?.addListener(this)
        initView()
        initListener()
        // Must follow the toolbar setup, since the dot badge binds to the toolbar's right icon.
        badge.bindTarget(tool_bar_right_icon)
        initTIMMessageUnRead()
        badgeMails.bindTarget(mViewBinding?.stvMails?.rightTextView)
        TIMManagerKit.get().getNewTIMFriendsRequest({
            badgeMails.setBadgeNumber(it.size)
        })
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume so edits made on pushed screens show when returning here.
        mViewModel?.getUserProfileInfo()

    }

    private fun initView() {
        mViewBinding?.apply {
            // Default state before any profile loads; bindObserver sets the real admin visibility.
            stvAdminSetting.isVisible = false
            layoutMeFans.layoutMeFans.isVisible = false
        }
    }

    private fun initTIMMessageUnRead() {
        mViewBinding?.apply {
            mViewModel?.getTIMMessageUnRead {
                val num = it.toInt()
                // Any unread count above zero shows a single dot and zero hides it, e.g. 7 unread
                // gives 1.
                badge.setBadgeNumber(if (num > 0) 1 else 0)
            }
        }
    }

    private fun initListener() {
        mViewBinding?.apply {
            stvPersonal.setOnClickListener { //个人资料信息
                findNavController().navigate(R.id.action_navigation_me_to_personalInfoFragment)
            }
            stvConsulationStatus.setSwitchCheckedChangeListener { _, isChecked ->
                mViewModel?.modifyUserProfileInfo(statusConsultation = isChecked)
            }

            //我的积分
            stvIntegral.setOnLongClickListener {
                // Long press simulates an incoming call invitation.
                TRTCCallImpl.sharedInstance(requireContext())
                    ?.simulationReceiveInvited(TRTCCallImpl.sim())
                // Returning true consumes the long press, so the normal click does not also fire
                // on release.
                true
            }
            stvIntegral.setOnClickListener {
                findNavController().navigate(R.id.action_navigation_me_to_integralFragment)

            }

            stvConsulationRecord.setOnClickListener { //咨询记录
                findNavController().navigate(R.id.action_navigation_me_to_consultationRecordsFragment)
            }
            stvMails.setOnClickListener { //通讯录
                findNavController().navigate(R.id.action_navigation_me_to_mailsFragment)
            }
            stvContact.setOnClickListener { //联系客服
                showService()

            }
            stvSetting.setOnClickListener { //设置
                findNavController().navigate(R.id.action_navigation_me_to_settingFragment)
            }
            stvSetting.setOnLongClickListener {
                // Swallows the long press so it does not fall through to the settings click.
                true
            }
            stvAdminSetting.onClick { //管理员
                findNavController().navigate(R.id.action_navigation_me_to_adminFragment)
            }
            stvStartOr.setOnClickListener {
                ConsultationStatusActivity.start(
                    requireContext(),
                    StatusIntentParams("")
                )
            }
            stvContact.isVisible = true
        }
    }

    private fun showService() {
        // Shown before the text is set; with no config the phone row keeps its layout default
        // text.
        serviceDialog.show()
        ELabProfileManager.getInstance().userConfig?.elabConfig?.let {
            serviceDialog.holderView.findViewById<AppCompatTextView>(R.id.tv_contact_phone).text =
                it.customerPhone
        }
    }


    override fun onReceiveTIMMessage(sender: String) {
        super.onReceiveTIMMessage(sender)
        // Each incoming message re-queries the unread total to refresh the dot.
        initTIMMessageUnRead()
    }
}
