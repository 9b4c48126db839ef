/*
 * Runs the app's bottom-navigation shell. init builds the navigation graph with a fixed start
 * destination and sets the bar's visibility and the screen orientation for each destination, while
 * bindObserver and initEvent subscribe to view-model LiveData and to the shared broadcastChannel.
 * Share and publish events carry a moment id that DoctorCommunityViewModel turns into a share
 * model; each model opens a bottom sheet, and the chosen target gets the content once Glide has
 * loaded the thumbnail. Unread counts arriving as DoctorCirCleNewsEvent drive a badge on a
 * navigation item, and call invitations are resolved to user profiles before VideoCallActivity
 * opens.
 */
package com.android.xg.elab.business.main

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.ui.AppBarConfiguration
import com.android.xg.elab.BuildConfig
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabBaseActivity
import com.android.xg.elab.business.bmpToByteArray
import com.android.xg.elab.business.call.VideoCallActivity
import com.android.xg.elab.business.discovery.DiscoveryFragment
import com.android.xg.elab.business.ebs.EBSFragment
import com.android.xg.elab.business.elab.ELabFragment
import com.android.xg.elab.business.me.MeFragment
import com.android.xg.elab.business.welcome.GuideFragment
import com.android.xg.elab.event.ConfigEvent
import com.android.xg.elab.event.DoctorCirCleNewsEvent
import com.android.xg.elab.event.PublishEvent
import com.android.xg.elab.event.ShareEvent
import com.android.xg.elab.event.responseDoctorCirCleNewsCountTAG
import com.android.xg.elab.model.UIModel
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.android.xg.elab.databinding.ActivityMainBinding
import com.android.xg.tencent.call.CustomMessage
import com.android.xg.tencent.model.TencentUserModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.telnono.androidx.showTipsDialog
import com.telnono.androidx.badge.Badge
import com.telnono.androidx.badge.QBadgeView
import com.telnono.androidx.dialogplus.DialogPlus
import com.telnono.androidx.dialogplus.ViewHolder
import com.telnono.arch.channel.ChannelScope
import com.telnono.arch.channel.broadcastChannel
import com.telnono.arch.channel.sendEvent
import com.telnono.arch.network.AppException
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.SoundUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(ELabBaseActivity::class)
class MainActivity : Hilt_MainActivity<AccountViewModel, ActivityMainBinding>() {

    companion object {
        /**
         * Launches with an explicit component intent that carries no extras or flags.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access and bound to the bottom-navigation item at position 1.
     * initDoctorCircleNews is the only code here that reads it; within init that call comes after
     * initBottomNavigation has removed menu items.
     */
    private val badge: Badge by lazy {
        QBadgeView(this).setBadgePadding(8f, true)
            .bindTarget(mViewBinding?.navView?.getBottomNavigationItemView(1))
    }

    /**
     * Uses the same lazy binding as badge, but on position 3 with tighter padding and an extra
     * gravity offset.
     */
    private val badgeNews: Badge by lazy {
        QBadgeView(this).setBadgePadding(1f, true).setGravityOffset(20f, 6f, true)
            .bindTarget(mViewBinding?.navView?.getBottomNavigationItemView(3))
    }

    /**
     * ViewModelProvider(this) scopes the view model to the activity, so the same instance outlives
     * configuration changes and is shared with fragments that ask the activity for it.
     */
    private val doctorCircleViewModel: DoctorCommunityViewModel by lazy {
        ViewModelProvider(this)[DoctorCommunityViewModel::class.java]
    }

    override fun bindObserver() {
        super.bindObserver()
        mViewBinding?.run {
            open.visibility = View.GONE
            open.setOnClickListener {
            }
            // Each emitted share model builds a fresh DialogPlus sheet. Whichever branch of the
            // when runs, the sheet is dismissed afterwards, so tv_cancel and any unmatched id only
            // close it.
            doctorCircleViewModel.doctorCircleShareUIModel.observe(this@MainActivity) { model ->
                val dialog = DialogPlus.newDialog(this@MainActivity)
                    .setContentBackgroundResource(R.drawable.shape_top_corner)
                    .setContentHolder(ViewHolder(R.layout.sheet_bottom_share_wx))
                    .setOnClickListener { dialog, view ->
                        when (view.id) {
                            R.id.tv_cancel -> {
                            }
                            R.id.rl_sina_weibo -> {
                                toSinaWeibo(model)
                            }
                            // The int becomes req.scene in toWeiXin: 0 is the WeChat chat-session
                            // scene and 1 is the timeline (Moments) scene.
                            R.id.rl_wechat -> {
                                toWeiXin(model, 0)
                            }
                            R.id.rl_friend -> {
                                toWeiXin(model, 1)
                            }
                        }
                        dialog.dismiss()
                    }
                    .create()
                // The Weibo row is made visible after create() no matter what the layout declares;
                // the safe call covers a layout without that id.
                val sinaWeibo = dialog.holderView.findViewById<RelativeLayout>(R.id.rl_sina_weibo)
                sinaWeibo?.visibility = View.VISIBLE
                dialog.show()
            }
            // Only events tagged responseDoctorCirCleNewsCountTAG pass the filter. The isEmpty
            // check means an empty array would let every tag through.
            val tags = arrayOf(responseDoctorCirCleNewsCountTAG)
            ChannelScope(this@MainActivity, Lifecycle.Event.ON_DESTROY).launch {
                broadcastChannel.openSubscription().consumeEach { channelEvent ->
                    if (channelEvent.event is DoctorCirCleNewsEvent && (tags.isEmpty() || channelEvent.tag in tags)) {
                        initDoctorCircleNews((channelEvent.event as DoctorCirCleNewsEvent).unread)
                    }
                }
            }
            // Every user-config value is rebroadcast on the channel as a ConfigEvent; a null
            // emission throws at the !! assertion.
            mViewModel?._userConfigState?.observe(this@MainActivity) { uiModelUserConfig ->
                ConfigEvent(uiModelUserConfig!!).sendEvent()
            }
        }
    }

    override fun init(root: View) {
        super.init(root)
        // The order matters because initBottomNavigation must build the bar before
        // initDoctorCircleNews, whose default count of 0 resets the badge, first touches the
        // lazily bound badge.
        keepScreenOn()
        setToolBar(toolbarColor = R.color.color_toolbar, isHideBack = true)
        initConsultation()
        initFlavorConfig()
        initBaseData()
        initBottomNavigation()
        initEvent()
        initDoctorCircleNews()
    }

    private fun initConsultation(){
        // This runs on every emission of the user model. Each emission with consultation status
        // off shows the tips dialog again, and confirming it asks the view model to set the status
        // to true.
        mViewModel?._UserModelState?.observe(this@MainActivity) { uiModel ->
            if(!uiModel.consulationStatus){
                showTipsDialog(content = getString(R.string.string_consulation_status)) {
                    mViewModel?.modifyUserProfileInfo(statusConsultation = true)
                }
            }
        }
    }

    private fun initFlavorConfig() {
        // The guide appears only when the build flag enables it and the profile is not yet marked
        // as guided. It is tagged "Guide" in the fragment manager.
        if (BuildConfig.enableGuide && !ELabProfileManager.getInstance().isGuided) {
            GuideFragment().show(supportFragmentManager, "Guide")
        }
        mViewBinding?.parentActivityMain?.setBackgroundResource(R.drawable.elab_global_background)
    }

    private fun initBaseData() {
        // Registers the ring-back raw resource from the Tencent module under VideoCallActivity's
        // SOUND_RING_BACK key.
        SoundUtils.getInstance()
            .preload(VideoCallActivity.SOUND_RING_BACK, com.android.xg.tencent.R.raw.ringback)
        //版本更新
        mViewModel?.updateApp()
    }

    override fun initTencentBaseData() {
        super.initTencentBaseData()
        // The profile request is issued only after the base class's Tencent setup has run, because
        // it follows super.
        mViewModel?.getUserProfileInfo()
    }

    private fun initEvent() {
        // Each launch opens its own subscription, so both loops see every event but each reacts to
        // one type. Both types end in shareInfo, which means a publish and a share open the same
        // share sheet through doctorCircleShareUIModel.
        ChannelScope(this@MainActivity, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { channelEvent ->
                when (channelEvent.event) {
                    is ShareEvent -> {
                        doctorCircleViewModel.shareInfo((channelEvent.event as ShareEvent).momentId)
                    }
                }
            }
        }
        ChannelScope(this@MainActivity, Lifecycle.Event.ON_DESTROY).launch {
            broadcastChannel.openSubscription().consumeEach { channelEvent ->
                when (channelEvent.event) {
                    is PublishEvent -> {
                        doctorCircleViewModel.shareInfo((channelEvent.event as PublishEvent).momentId)
                    }
                }
            }
        }
    }

    private fun toSinaWeibo(shareBean: UIModel.DoctorCircleShareUIModel) {
        // Checks that the Weibo app is installed before loading the image, so a missing client
        // only shows a toast.
        if (!isSinaWeiboInstalled()) {
            toast("请先安装新浪微博!")
            return
        }
        // With no size given, SimpleTarget asks for the original bitmap. If the load fails,
        // onResourceReady never runs and nothing is shared or reported.
        Glide.with(this).asBitmap().load(shareBean.thumbnail)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val message = WeiboMultiMessage()
                    val textObject = TextObject()
                    // The text is the title and url joined with no separator, followed by a fixed
                    // download note.
                    textObject.text =
                        shareBean.title + shareBean.url + " (Sample客户端下载地址:http://www.sample-app.example/download.html)"
                    message.textObject = textObject
                    val imageObject = ImageObject()
                    imageObject.setImageData(resource)
                    message.imageObject = imageObject
                    shareSinaMessage(message, false)
                }
            })
    }

    private fun toWeiXin(shareBean: UIModel.DoctorCircleShareUIModel, session: Int) {
        if (!isWXAppInstalled()) {
            toast("请先安装微信!")
            return
        }
        Glide.with(this).asBitmap().load(shareBean.thumbnail)
            .into(object : SimpleTarget<Bitmap>(120, 120) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = shareBean.url
                    val msg = WXMediaMessage(webpage)
                    msg.title = shareBean.title
                    msg.thumbData = bmpToByteArray(resource, false)
                    val req = SendMessageToWX.Req()
                    // The transaction id is "webpage" followed by the current epoch milliseconds,
                    // which keeps ids from repeated shares apart.
                    req.transaction = buildTransaction("webpage")
                    req.message = msg
                    req.scene = session
                    shareWeChatMessage(req)
                }
            })
    }

    fun buildTransaction(type: String?): String {
        // A null type yields the milliseconds alone; otherwise the type is used as a prefix with
        // no separator.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    override fun onBackPressed() {
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        // Checks only the topmost child of the nav host. A missing host fragment gives null, and
        // the back press is then swallowed.
        val fragment = hostFragment?.childFragmentManager?.fragments?.last()
        when (fragment) {
            null -> {
            }
            is ELabFragment -> {
                // moveTaskToBack(false) takes effect only when this activity is the task root. It
                // leaves the activity alive instead of finishing it.
                moveTaskToBack(false)
            }
            is EBSFragment, is DiscoveryFragment, is MeFragment -> {
                moveTaskToBack(false)
            }
            else -> {
                // Non-tab destinations use default back handling, which lets the navigation stack
                // pop.
                super@MainActivity.onBackPressed()
            }
        }
    }

    private fun initBottomNavigation() {
        mViewBinding?.run {
            val navController = findNavController(R.id.nav_host_fragment_activity_main)
            // Listing all eight ids as top-level destinations means none of them shows an up
            // arrow. The fallback returns false, so navigate-up does nothing when the controller
            // cannot handle it.
            val appBarConfiguration = AppBarConfiguration.Builder(
                setOf(
                    R.id.navigation_home,
                    R.id.navigation_elab6,
                    R.id.navigation_elab,
                    R.id.navigation_video,
                    R.id.navigation_ebs,
                    R.id.navigation_discovery,
                    R.id.navigation_me,
                    R.id.navigation_news
                )
            ).setOpenableLayout(null).setFallbackOnNavigateUpListener {
                return@setFallbackOnNavigateUpListener false
            }.build()
            val navGraph = navController.navInflater.inflate(R.navigation.navigation_main)
            // Overrides the start destination declared in the graph file. It must happen before
            // the graph is assigned to the controller.
            navGraph.setStartDestination(R.id.navigation_elab)
            // 移除对应的 menu 项
            navView.menu.removeItem(R.id.navigation_elab6)
            navView.menu.removeItem(R.id.navigation_home)
            navView.menu.removeItem(R.id.navigation_video)
            navView.menu.removeItem(R.id.navigation_news)
            navController.graph = navGraph
            setupActionBarWithNavController(navController, appBarConfiguration)
            navView.setupWithNavController(navController)
            // Each branch first clears the bar's animation and sets its translation. Visible cases
            // reset translationY to 0, so a bar that slid away comes back.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                when (destination.id) {
                    R.id.navigation_elab6, R.id.navigation_elab -> {
                        navView.clearAnimation()
                        navView.animate().translationY(0f).duration = 300
                        navView.visibility = View.VISIBLE
                        // The two elab destinations follow the sensor freely. In landscape,
                        // onConfigurationChanged then hides the bar and enters full screen.
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    }
                    R.id.navigation_video -> {
                        navView.clearAnimation()
                        navView.animate().translationY(0f).duration = 300
                        navView.visibility = View.GONE
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    R.id.ebsPatientFragment, R.id.addPatientFragment -> {
                        navView.clearAnimation()
                        navView.animate().translationY(0f).duration = 300
                        navView.visibility = View.GONE
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    R.id.navigation_home -> {
                        navView.clearAnimation()
                        navView.animate().translationY(0f).duration = 300
                        navView.visibility = View.VISIBLE
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    R.id.navigation_ebs, R.id.navigation_discovery, R.id.navigation_news, R.id.navigation_me -> {
                        navView.clearAnimation()
                        navView.animate().translationY(0f).duration = 300
                        navView.visibility = View.VISIBLE
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    else -> {
                        navView.clearAnimation()
                        // Any destination not listed slides the bar down by its own height over
                        // 300 ms; for example, a bar 168 px tall moves 168 px. The bar is set to
                        // GONE at once, so the slide itself may not be seen.
                        navView.animate().translationY(navView.height.toFloat()).duration = 300
                        navView.visibility = View.GONE
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }
    }

    private fun initDoctorCircleNews(count: Int = 0) {
        // The binding check means nothing is created or shown while the view binding is absent.
        mViewBinding?.run {
            badge.setBadgeNumber(count)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape are acted on, so any other orientation value leaves the bar
        // and full-screen state as they were. This callback fires only for changes the activity
        // handles itself.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                mViewBinding?.navView?.visibility = View.VISIBLE
                exitFullScreen()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                mViewBinding?.navView?.visibility = View.GONE
                setFullScreen()
            }
        }
    }

    override fun onInvited(
        sponsor: String?,
        userIdList: MutableList<String>,
        isFromGroup: Boolean,
        callType: Int,
        customMessage: CustomMessage
    ) {
        super.onInvited(sponsor, userIdList, isFromGroup, callType, customMessage)
        // The base class handles the invitation first; the profile lookup below then decides
        // whether the call screen opens.
        processConsulationInviteEvent(sponsor, userIdList, customMessage)
    }

    private fun processConsulationInviteEvent(
        sponsor: String?,
        userIdList: MutableList<String>,
        customMessage: CustomMessage
    ) {
        // Profiles of the sponsor and all invited users are fetched before the call screen opens;
        // on failure no call screen is started.
        val ids = (userIdList + listOfNotNull(sponsor)).distinct().toMutableList()
        // For example, userIdList [a, b] with sponsor a gives [a, b], and a null sponsor is
        // dropped. The sponsor is also passed separately to VideoCallActivity along with the
        // returned profiles.
        mViewModel?.getTIMUserProfileInfo(ids,
            object : AccountViewModel.ResultAction<List<TencentUserModel>>() {
                override fun onSuccess(result: List<TencentUserModel>) {
                    super.onSuccess(result)
                    VideoCallActivity.start(this@MainActivity, sponsor, result.toMutableList(), customMessage)
                }

                override fun onFailure(error: AppException) {
                    // Only the base handling runs on failure, so no call screen is started.
                    super.onFailure(error)
                }

            })
    }

    override fun onReceiveTIMMessage(sender: String) {
        super.onReceiveTIMMessage(sender)
    }
}
