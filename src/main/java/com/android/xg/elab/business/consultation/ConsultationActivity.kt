/*
 * Hosts a consultation screen with two fixed pages, a VMELab3Fragment page and a
 * TencentVideoFragment page, plus a draggable floating button that opens a group chat fragment in
 * an overlay container. The group id and chat info come from a CustomMessage passed in the launch
 * intent, and new group messages mark the button as unread. The activity talks to the other
 * components through tag broadcasts: it sends show or dismiss floating view and stop local camera,
 * and it receives requests to switch pages. Orientation changes toggle the title, floating button,
 * switch button and full-screen mode, and MarkEvent broadcasts have their path forwarded into the
 * chat.
 */
package com.android.xg.elab.business.consultation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.xg.elab.R
import com.android.xg.elab.business.consultation.TencentVideoFragment.Companion.FLOATING_VIEW_DISSMISS
import com.android.xg.elab.business.consultation.TencentVideoFragment.Companion.FLOATING_VIEW_SHOW
import com.android.xg.elab.business.consultation.TencentVideoFragment.Companion.SHOW_TAB_SINGLE
import com.android.xg.elab.business.consultation.TencentVideoFragment.Companion.SHOW_TAB_TENCENT
import com.android.xg.elab.business.consultation.TencentVideoFragment.Companion.STOP_LOCAL_CAMERA
import com.android.xg.elab.business.ELabBaseActivity
import com.android.xg.elab.business.exitConsultation
import com.android.xg.elab.databinding.ActivityConsulationBinding
import com.android.xg.elab.event.MarkEvent
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.call.TRTCCallImpl
import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.android.xg.tencent.model.IntentParams
import com.android.xg.tencent.model.TencentUserModel
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnono.androidx.widget.DraggableFrameLayout
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.base.extend.mainThread
import com.telnono.arch.channel.ChannelScope
import com.telnono.arch.channel.broadcastChannel
import com.telnono.arch.channel.receiveTag
import com.telnono.arch.channel.sendTag
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_ConsultationActivity on top of ELabBaseActivity with these view model and
 * binding types; mViewBinding comes from that base and is null-checked before every use here.
 */
@AndroidEntryPoint(ELabBaseActivity::class)
class ConsultationActivity :
    Hilt_ConsultationActivity<AccountViewModel, ActivityConsulationBinding>() {

    /**
     * Read from the "custom_message" extra in initFloatButton; when it is null, no chat fragment
     * is added and the floating button gets no click listener.
     */
    private var customMessage: CustomMessage? = null

    /**
     * The same instance is attached to fl_container and receives the paths forwarded from
     * MarkEvents.
     */
    private val chatFragment by lazy {
        ChatDialogFragment()
    }
    /**
     * Stays empty until initFloatButton copies the group id out of customMessage.
     */
    private var groupId = ""

    /**
     * Tab labels in page order: index 0 matches VMELab3Fragment and index 1 matches
     * TencentVideoFragment.
     */
    private val mTitles =
        arrayOf(getStringById(R.string.elab_consulation_real_singnal),
            getStringById(R.string.elab_consulation_doctors))


    companion object {
        // Puts type 1 and three Serializable extras into the intent; of these, only
        // "custom_message" is read back in this class.
        fun start(
            context: Context,
            sponsorUserModel: TencentUserModel?,
            inVitedIntentParams: IntentParams?,
            customMessage: CustomMessage?
        ) {
            val intent = Intent(context, ConsultationActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("sponsor_user_model", sponsorUserModel as Serializable?)
            intent.putExtra("other_inviting_user_model", inVitedIntentParams as Serializable?)
            intent.putExtra("custom_message", customMessage as Serializable?)
            context.startActivity(intent)
        }
    }

    override fun init(root: View) {
        keepScreenOn()
        setFullScreen()
        // Full screen is entered and then left again after a 300 ms delay on the main thread.
        mainThread(300) {
            exitFullScreen()
        }
        initViewPager()
        initFloatButton()

        // This runs after initFloatButton so that groupId has already been copied from the custom
        // message when the listener is registered.
        TIMManagerKit.get().onGroupRecvNewMessage(groupId) {
            toast("您收到新消息，请查看！")
            // The selected state marks unread messages; the button's click handler clears it.
            mViewBinding?.floatingChatImg?.isSelected = true
        }
    }

    /**
     * Builds group ChatInfo from the custom message, attaches the chat fragment to the overlay
     * container, and wires the floating button to open it.
     */
    private fun initFloatButton() {
        customMessage = intent?.getSerializableExtra("custom_message") as CustomMessage?
        mViewBinding?.let { binding ->
            customMessage?.let {
                groupId = it.groupId
                val bundle = Bundle()
                val ci = ChatInfo()
                ci.type = TIMConversationTypeMirror.Group
                ci.chatName = getString(R.string.elab_consulation_group_chat_title)
                ci.id = it.groupId
                bundle.putSerializable("chatInfo", ci)

                // Closing the chat hides the overlay and sends FLOATING_VIEW_SHOW, the counterpart
                // of the FLOATING_VIEW_DISSMISS sent when the chat is opened.
                chatFragment.setonExitListener {
                    binding.flContainer.visibility = View.GONE
                    sendTag(FLOATING_VIEW_SHOW)
                }
                // Arguments are set before the fragment is handed to the fragment manager.
                chatFragment.arguments = bundle
                FragmentUtils.add(supportFragmentManager, chatFragment, R.id.fl_container)

                binding.floatingChat.setOnClickListener(object :
                    DraggableFrameLayout.OnClickListener {
                    override fun onDragging(v: View) {
                    }

                    // Opening the chat reveals the overlay, clears the unread mark, and broadcasts
                    // both dismiss-floating-view and stop-local-camera.
                    override fun onClick(v: View) {
                        binding.flContainer.visibility = View.VISIBLE
                        binding.floatingChatImg.isSelected = false
                        sendTag(FLOATING_VIEW_DISSMISS)
                        sendTag(STOP_LOCAL_CAMERA)
                    }
                })
            }
        }
    }

    /**
     * exitRoom runs only through the callback handed to exitConsultation, so a plain back press
     * does not finish the activity by itself.
     */
    override fun onBackPressed() {
        exitConsultation(this) {
            exitRoom()
        }
    }

    private fun exitRoom() {
        logger("=================> exitRoom")
        toast(getString(R.string.elab_consulation_meeting_ended))
        // If sharedInstance returns null, the hangup is skipped, but finish still runs.
        TRTCCallImpl.sharedInstance(this)?.hangup()
        finish()
    }

    /**
     * The tab strip stays hidden in both orientations. In portrait, the floating button comes back
     * only on page 0, because page 1 keeps it hidden. Landscape hides the title and button, shows
     * the switch button, and goes full screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mViewBinding?.let { binding ->
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    binding.tabLayout.visibility = View.GONE
                    if (binding.tabLayout.currentTab == 0) {
                        binding.floatingChat.visibility = View.VISIBLE
                    }
                    binding.ivSwitchScreen.visibility = View.GONE
                    binding.tvTitle.visibility = View.VISIBLE
                    exitFullScreen()
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    binding.tabLayout.visibility = View.GONE
                    binding.floatingChat.visibility = View.GONE
                    binding.ivSwitchScreen.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    setFullScreen()
                }
            }
        }
    }

    /**
     * Both fragments are created up front and the adapter returns these same instances. A limit of
     * 2 keeps both pages alive. Swiping is disabled, so pages change only through the tab
     * listener, the switch button, or the SHOW_TAB tags.
     */
    private fun initViewPager() {
        val list = ArrayList<Fragment>()
        list.add(VMELab3Fragment())
        list.add(TencentVideoFragment())
        mViewBinding?.let { binding ->
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter =
                object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                    override fun getItemCount(): Int = list.size
                    override fun createFragment(position: Int): Fragment = list[position]
                }
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // For example, selecting page 1 sends FLOATING_VIEW_DISSMISS and hides the title
                // and button. Returning to page 0 in portrait shows both again and sends
                // FLOATING_VIEW_SHOW, while in landscape it keeps them hidden.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        0 -> {
                            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                                binding.floatingChat.visibility = View.VISIBLE
                                binding.tvTitle.visibility = View.VISIBLE
                            } else {
                                binding.floatingChat.visibility = View.GONE
                                binding.tvTitle.visibility = View.GONE
                            }
                            sendTag(FLOATING_VIEW_SHOW)
                        }
                        1 -> {
                            sendTag(FLOATING_VIEW_DISSMISS)
                            binding.tvTitle.visibility = View.GONE
                            binding.floatingChat.visibility = View.GONE
                        }
                    }
                    // Keeps currentTab in step with the page, because the switch button and
                    // onConfigurationChanged both read it.
                    binding.tabLayout.currentTab = position
                }
            })
            binding.tabLayout.setTabData(mTitles)
            binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.viewPager.currentItem = position
                }

                override fun onTabReselect(position: Int) {}
            })
            // Toggles between pages 0 and 1. onPageSelected then fires and applies the matching
            // visibility changes.
            binding.ivSwitchScreen.setOnClickListener {
                if (binding.tabLayout.currentTab == 0) {
                    binding.tabLayout.currentTab = 1
                    binding.viewPager.currentItem = 1
                } else {
                    binding.tabLayout.currentTab = 0
                    binding.viewPager.currentItem = 0
                }
            }
        }
    }

    override fun bindObserver() {
        // With an empty array, the check below accepts MarkEvents carrying any tag; adding entries
        // would limit forwarding to those tags.
        val tags = arrayOf<String>()
        // Sends the path of each MarkEvent into the group chat
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { channelEvent ->
                val event = channelEvent.event
                if (event is MarkEvent) {
                    if (tags.isEmpty() ||
                        tags.contains(channelEvent.tag)
                    ) {
                        // Events whose path is null are skipped.
                        event.path?.let { path -> chatFragment.sendMessage(path) }
                    }
                }
            }
        }

        // Lets other components switch pages by tag; page 0 is shown for SHOW_TAB_SINGLE, and
        // onPageSelected updates the views and the tab.
        this.receiveTag(SHOW_TAB_SINGLE) {
            mViewBinding?.let { binding ->
                binding.viewPager.currentItem = 0
            }
        }

        // SHOW_TAB_TENCENT selects page 1, the TencentVideoFragment page.
        this.receiveTag(SHOW_TAB_TENCENT) {
            mViewBinding?.let { binding ->
                binding.viewPager.currentItem = 1
            }
        }
    }
}
