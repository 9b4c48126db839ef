/*
 * Lays out and drives eight video tiles inside a zoomable view: tiles 0–5 show live device
 * previews, tile 6 is a banner that cycles local pictures and videos for comparison, and tile 7
 * plays back recorded footage. Each tile is an entity in mLayoutEntityList. One shared
 * ConstraintSet sizes or collapses tiles by orientation, screen mode (live or compare) and four-
 * or six-tile layout, and it is rebuilt whenever any of these changes. The selected index
 * mCurrentItem routes menu actions to one entity, and select and refreshMenu keep the attached
 * menu manager in step. addDevices feeds devices to tiles one at a time on a background coroutine.
 */
package com.android.xg.sdk.manager

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.media.MediaMetadataRetriever
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.LayoutElab6ManagerBinding
import com.android.xg.sdk.device.ELabType
import com.android.xg.sdk.device.HikVisionDeviceHelper
import com.android.xg.sdk.device.HikVisionPlayBackMode
import com.android.xg.sdk.device.HikVisionStreamType
import com.android.xg.sdk.device.HikVisionViewType
import com.android.xg.sdk.hbanner.HTextureBanner
import com.android.xg.sdk.hbanner.Transformer
import com.android.xg.sdk.hbanner.loader.ViewItemBean
import com.android.xg.sdk.menu.ELab7MenuBean
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.play.HikVision7VideoView
import com.android.xg.sdk.play.HikVisionVideoViewSize
import com.android.xg.sdk.timeseek.OnSelectTimeListener
import com.android.xg.sdk.widget.ZoomLayout
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.dialog.SimpleDialog
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.BarUtils
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.TimeUtils
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Inherits pinch zoom and the canTouch flag from ZoomLayout and receives picked times through
 * OnSelectTimeListener. It takes a context and a nullable attribute set, so it can be inflated
 * from XML.
 */
open class ELab6LayoutManager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ZoomLayout(context, attrs), OnSelectTimeListener,
    DefaultLifecycleObserver {

    /**
     * Callback taking a directory and a selected video path, stored by setOnSaveToSystemListener
     * and internal so other classes in the module can reach it.
     */
    internal var onSaveToSystemListener: ((dir: String, selectVideo: String) -> Unit)? = null

    //加载多台设备改变标记
    private var LOADING_MUL_DEVICE = false

    /**
     * Counts addDevices batches started but not yet finished. LOADING_MUL_DEVICE is cleared only
     * when this drops to zero, so with two overlapping calls the flag stays set until the second
     * ends: 2 → 1 keeps it, 1 → 0 clears it.
     */
    private val pendingDeviceBatches = AtomicInteger()

    /**
     * Serializes device batches: a second addDevices call waits at withLock until the first has
     * walked all its tiles, so two batches never feed tiles at the same time.
     */
    private val deviceBatchLock = Mutex()

    /**
     * Banner obtained from the compare tile at index 6. initCompareBanner replaces it, and it is
     * null when that tile has no video view.
     */
    private var compareBanner: HTextureBanner? = null

    /**
     * Size of the last device list after trimming to six. While a batch is loading, onForeground
     * uses it as the first tile index to stop.
     */
    private var currentDevicesSize = 0

    private fun pause(index: Int) {
    }

    private fun resume(index: Int) {
    }

    /**
     * Index into mLayoutEntityList of the tile that menu actions act on: 0–5 are live tiles, 6 is
     * the compare tile and 7 the playback tile. Set by select.
     */
    internal var mCurrentItem = 0

    /**
     * True while a timed recording runs on the selected tile. select refuses to change tiles while
     * it is set, and close ends the recording.
     */
    internal var isCaptureVideoing = false

    /**
     * Set by initConsultation and passed to the menu manager on every live-menu refresh.
     */
    internal var isConsultation = false

    /**
     * True while one tile fills the layout. loadMask forwards it so the tile's mask matches the
     * enlarged or grid size.
     */
    internal var isExtend = false

    internal var mMenuLayoutManager: ELab6MenuLayoutManager? = null

    /**
     * Callback with a view type and an int, stored by setOnAddDeviceListener.
     */
    internal var onAddDeviceListener: ((type: HikVisionViewType?, device: Int) -> Unit)? = null

    //默认布局宽高
    private var portItemHeight = 0
    /**
     * Portrait grid tile size: two tiles side by side across the usable short edge.
     */
    private var portItemWidth = 0

    //小屏尺寸
    private var landItemSmallHeight = 0
    /**
     * Landscape small tile, a third of the usable short edge high. The six-tile landscape layout
     * uses it for the side and bottom tiles.
     */
    private var landItemSmallWidth = 0

    //大屏尺寸
    private var landItemLargeHeight = 0
    /**
     * Landscape large tile: two small heights plus one gap, so it spans exactly two small tiles in
     * the six-tile layout.
     */
    private var landItemLargeWidth = 0

    //半屏
    private var landItemNormalHeight = 0
    /**
     * Landscape half tile, half the usable short edge high, used by the four-tile landscape
     * layout.
     */
    private var landItemNormalWidth = 0

    //横屏放大尺寸
    private var landExtendHeight = 0
    /**
     * Size a single enlarged tile takes in landscape.
     */
    private var landExtendWidth = 0

    //竖屏放大尺寸
    private var portExtendHeight = 0
    /**
     * Size a single enlarged tile takes in portrait.
     */
    private var portExtendWidth = 0

    /**
     * Layout used at start and returned by getDefaultELab7LayoutType. changeELabLayoutType maps 4
     * to FORE and 6 to SIX.
     */
    private val mDefaultLayoutType: ELab7LayoutType = ELab7LayoutType.FORE

    /**
     * Affects only the isConsultation flag that is handed to the menu on live-menu refreshes.
     */
    fun initConsultation() {
        this.isConsultation = true
    }

    /**
     * Screen mode. CAMPARE_SCREEN shows the compare and playback tiles beside live tiles, and
     * REAL_SCREEN shows only live tiles. It starts in compare mode.
     */
    private var mCurrentELabType = ELabType.CAMPARE_SCREEN

    /**
     * Current four- or six-tile layout. It starts from the default and is changed by
     * changeELabLayoutType.
     */
    private var mCurrentLayoutType = mDefaultLayoutType

    //默认高清
    @Deprecated("")
    private var mDefaultHikVisionStreamType = HikVisionStreamType.MainStream

    /**
     * Aspect ratio applied to every tile. In initScreenInfo, heights are width times its value and
     * widths are height divided by it.
     */
    private val mDefaultHikVisionVideoViewContainerSize = HikVisionVideoViewSize.IS_4X3

    //////////////////////////////////////////// - 初始化变量 - //////////////////////////////////////////////
    private var mScreenHeight = 0
    private var mScreenWidth = 0
    /**
     * Usable short edge in pixels from which every tile size is derived.
     */
    private var mMinScreen = 0

    //对比屏与回放屏的位置
    private val compareIndex = 6

    /**
     * Playback tile index. play, pause, the speed changes, enableTimeAxis and addPlayBackDevice
     * address this tile directly, whichever tile is selected. Tile 6, compareIndex, is the banner.
     */
    internal val playBackIndex = 7

    internal var waterMark = ""


    //////////////////////////////////////////// - 控件常量 - //////////////////////////////////////////////
    private val mConstraintSet: ConstraintSet by lazy {
        // One ConstraintSet reused by every layout pass. toPortMode and toLandMode clone the live
        // constraints into it first, while doubleClickToExtendELabLayout edits whatever it last
        // held.
        ConstraintSet()
    }

    /**
     * Inflated and attached to this view in init. Its managerConstraintParent is the layout in
     * which all tiles are positioned.
     */
    private val binding: LayoutElab6ManagerBinding

    //////////////////////////////////////////// - 集合 - //////////////////////////////////////////////
    internal val mLayoutEntityList: LinkedList<ELab6LayoutEntity> by lazy {
        // Eight layout entities indexed by tile position, filled in order by initView. Every index
        // lookup in this class expects all eight to exist.
        LinkedList()
    }

    /**
     * Items shown by the compare banner, in display order. buildBannerData creates them, and the
     * add and remove methods edit the list.
     */
    internal val mBannerData = mutableListOf<ViewItemBean>()

    //////////////////////////////////////////// - 参数 - //////////////////////////////////////////////
    private val mItemSpace = 0

    fun initWatermark(globalWaterMark: String) {
        this.waterMark = globalWaterMark
    }

    /**
     * Gives each tile a click listener built from its index, this manager and its entity. It must
     * run after initView has filled the list.
     */
    private fun initListener() {
        mLayoutEntityList.forEachIndexed { index, hikVisionEntity ->
            hikVisionEntity.mHikVisionVideoView?.setOnHikVisionVideoClickListener(VideoClickListener(index, this, hikVisionEntity))
        }
    }

    /**
     * Refreshes only the selected tile's mask, and only if that tile is showing, passing whether
     * it is enlarged.
     */
    internal fun loadMask() {
        val entity = mLayoutEntityList[mCurrentItem]
        if (entity.isShowing) {
            entity.loadMask(isExtend)
        }
    }

    private fun logger(msg: String) {
        Log.i("ELab7LayoutManager", msg)
    }

    /**
     * Order matters. The binding must exist before initView wraps its views, and initScreenInfo
     * must compute sizes before initMode lays the entities out. initListener and initCompareBanner
     * then read the finished entity list.
     */
    init {
        binding = LayoutElab6ManagerBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initScreenInfo()
        initMode()
        initListener()
        initCompareBanner()
    }

    /**
     * Wraps the eight views in entities at fixed indices 0–7. Inside addEntity, index 6 becomes
     * the compare tile, 7 the playback tile and the rest live tiles.
     */
    private fun initView() {
        HikVisionDeviceHelper.initELabDeviceHelper(false)
        addEntity(0, R.id.hk_textureview_1, binding.hkTextureview1)
        addEntity(1, R.id.hk_textureview_2, binding.hkTextureview2)
        addEntity(2, R.id.hk_textureview_3, binding.hkTextureview3)
        addEntity(3, R.id.hk_textureview_4, binding.hkTextureview4)
        addEntity(4, R.id.hk_textureview_5, binding.hkTextureview5)
        addEntity(5, R.id.hk_textureview_6, binding.hkTextureview6)
        addEntity(6, R.id.hk_banner, binding.hkBanner7)
        addEntity(7, R.id.hk_banner, binding.hkTextureview8)
    }

    /**
     * Derives every tile size from the short screen edge. Example with a 1080×2340 screen and zero
     * margins: the ratio 0.46 is under the threshold, so mMinScreen = 1080 − 40 = 1040. That gives
     * portItemWidth 520, landItemSmallHeight 346 by integer division, landItemLargeHeight 692,
     * landItemNormalHeight 520 and extend sizes of 1040. The other side of each pair follows from
     * the aspect-ratio value.
     */
    private fun initScreenInfo() {
        return binding.run {
            val screenWidth = ScreenUtils.getScreenWidth();
            val screenHeight = ScreenUtils.getScreenHeight();
            BarUtils.getStatusBarHeight()
            mScreenHeight = screenHeight
            mScreenWidth = screenWidth
            mMinScreen = min(screenWidth, screenHeight)
            //宽高比接近1的屏幕按三分之二计算
            if (min(screenWidth, screenHeight) * 1.0 / max(screenWidth, screenHeight) * 1.0 > 0.891025) {
                mMinScreen = mMinScreen / 3 * 2
            }
            mMinScreen -= 40
            //初始化
            val layoutParams = managerConstraintParent.layoutParams
            // The cast requires the constraint parent to sit in a FrameLayout. Its margins are
            // subtracted below so the tiles fit inside them.
            val params = layoutParams as FrameLayout.LayoutParams
            val topMargin = params.topMargin
            val bottomMargin = params.bottomMargin
            val leftMargin = params.leftMargin
            val rightMargin = params.rightMargin
            /**
             * 数据初始化
             */
            portItemWidth = ((mMinScreen - mItemSpace - leftMargin - rightMargin) / 2)
            portItemHeight = (portItemWidth * mDefaultHikVisionVideoViewContainerSize.value).toInt()
            //初始化小屏信息 ---------------------------------------------------------------------------------
            landItemSmallHeight = ((mMinScreen - leftMargin - rightMargin - mItemSpace * 2) / 3)
            landItemSmallWidth = (landItemSmallHeight / mDefaultHikVisionVideoViewContainerSize.value).toInt()
            //初始化大屏信息
            landItemLargeHeight = (landItemSmallHeight * 2 + mItemSpace)
            landItemLargeWidth = (landItemLargeHeight / mDefaultHikVisionVideoViewContainerSize.value).toInt()
            //初始化半屏信息
            landItemNormalHeight = ((mMinScreen - leftMargin - rightMargin - mItemSpace) / 2)
            landItemNormalWidth = (landItemNormalHeight / mDefaultHikVisionVideoViewContainerSize.value).toInt()
            /**
             * 初始化放大
             */
            landExtendHeight = (mMinScreen - leftMargin - rightMargin - mItemSpace)
            landExtendWidth = (landExtendHeight / mDefaultHikVisionVideoViewContainerSize.value).toInt()
            portExtendWidth = (mMinScreen - leftMargin - rightMargin - mItemSpace)
            portExtendHeight = (portExtendWidth * mDefaultHikVisionVideoViewContainerSize.value).toInt()

            logger("portItemWidth:$portItemWidth,portItemHeight:$portItemHeight\n" + "landItemSmallWidth:${landItemSmallWidth},landItemSmallHeight:${landItemSmallHeight}" + "\nlandItemLargeWidth:${landItemLargeWidth},landItemLargeHeight:${landItemLargeHeight}")
        }
    }

    /**
     * Chooses the landscape or portrait arrangement from the current configuration.
     * onConfigurationChanged calls it again after sizes are recomputed.
     */
    private fun initMode() {
        if (isRealLand()) {
            toLandMode()
        } else {
            toPortMode()
        }
    }

    /**
     * Asks the compare tile's view for its banner and passes whether any items exist, so the
     * banner matches the empty or filled state. The result is null when that entity has no view.
     */
    internal fun initCompareBanner() {
        val hkView = mLayoutEntityList[compareIndex].mHikVisionVideoView
        if (mBannerData.size == 0) {
            compareBanner = hkView?.run {
                getCompareBanner(false)
            }
        } else {
            compareBanner = hkView?.run {
                getCompareBanner(true)
            }
        }
    }

    /**
     * Resets and restarts the banner: clears it, loads the item list from the field, turns on auto
     * play, scrolling and titles, then moves to the position equal to the parameter list's size.
     * Every caller in this class passes the field itself, so both lists agree.
     */
    internal fun addDataToHBanner(mBannerData: List<ViewItemBean>) {
        compareBanner?.run {
            clearAll()
            isAutoPlay(true)
            setViews(this@ELab6LayoutManager.mBannerData)
            setBannerAnimation(Transformer.Default)
            setBannerStyle(2)
            setViewGravity(1)
            setShowTitle(true)
            setViewPagerIsScroll(true)
            start()
            toPosition(mBannerData.size);
        }

    }

    /**
     * Turns a file path into a banner item by its suffix. .mp4 becomes a video item (type 1), and
     * .png, .jpg or .jpeg an image item (type 0). Anything else gives a toast and null, which
     * addPicOrVideoToCompare skips. The check is case-sensitive, so photo.JPG is rejected.
     */
    internal fun buildBannerData(path: String): ViewItemBean? {
        if (path.endsWith(".mp4")) {
      val videoDuration = getLocalVideoDuration(path)
      // A long video only triggers a toast showing the duration; the item is still built and
      // returned.
      if (videoDuration > 1080) {
        toast("视频时间太长了，$videoDuration")
      }
      return ViewItemBean().apply {
        this.type = 1
        this.url = path
        this.time = Int.MAX_VALUE
        this.title = "视频"
                }
        } else if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")) {
      return ViewItemBean().apply {
        this.type = 0
        this.url = path
        this.time = Int.MAX_VALUE
        this.title = ""
        }
    } else {
      toast("对比屏暂不支持该类型数据！")
      return null
    }
    }

    /**
     * Reads the duration metadata, which MediaMetadataRetriever reports in milliseconds. Any
     * failure, such as a missing key hitting the !! or a non-numeric value, is logged and yields
     * 0. The retriever is released in every case.
     */
    private fun getLocalVideoDuration(videoPath: String): Int {
        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(videoPath)
            val duration: String = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        return Integer.parseInt(duration)
    } catch (e: Exception) {
        e.printStackTrace()
        return 0
    } finally {
        retriever.release()
    }
    }

    /**
     * Builds one entity around a view. It tags the view with its index, clears the device and sets
     * one view type on both view and entity: compare at compareIndex, playback at playBackIndex,
     * live otherwise. Inserting at index keeps list order equal to tile order because initView
     * calls it with 0 to 7 in sequence.
     */
    private fun addEntity(index: Int, viewId: Int, hkView: HikVision7VideoView) {
        val entity = ELab6LayoutEntity()
        if (index == compareIndex) {
            hkView.tag = index
            entity.mHikVisionVideoView = hkView
            entity.mDevice = null
            hkView.setType(HikVisionViewType.IS_COMPARE)
            entity.type = HikVisionViewType.IS_COMPARE
            mLayoutEntityList.add(index, entity)
        } else if (index == playBackIndex) {
            hkView.tag = index
            entity.mHikVisionVideoView = hkView
            entity.mDevice = null
            hkView.setType(HikVisionViewType.IS_PLAYBACK)
            entity.type = HikVisionViewType.IS_PLAYBACK
            mLayoutEntityList.add(index, entity)
        } else {
            hkView.tag = index
            entity.mHikVisionVideoView = hkView
            entity.mDevice = null
            hkView.setType(HikVisionViewType.IS_REAL)
            entity.type = HikVisionViewType.IS_REAL
            mLayoutEntityList.add(index, entity)
        }
        hkView.hideName(false)
  }

  /**
   * Reacts only to loading changes of the playback tile; other tags are just logged. While it
   * loads the menu may not move. When it finishes, moving is re-enabled only if no tile is still
   * loading, so a loading tile 2 keeps canMove false.
   */
  internal fun enableTimeAxis(tag: Int, loading: Boolean) {
    logger("enableTimeAxis, $tag, $loading")
    if (tag == playBackIndex) {
      mLayoutEntityList[tag].isLoading = loading
      if (loading) {
        mMenuLayoutManager?.canMove = false
      } else {
        var exec = true
        mLayoutEntityList.forEach {
          exec = exec && !it.isLoading
        }
        mMenuLayoutManager?.canMove = exec
      }
      // Refreshes the menu for the selected tile, which need not be the playback tile.
      refreshMenu()
              }
    }

  private fun isRealLand(): Boolean {
    return this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  }

  /**
   * Sizes are recomputed from the screen before the layout is rebuilt for the new orientation.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    initScreenInfo()
    initMode()
        }

  override fun onRestoreInstanceState(state: Parcelable) {
    super.onRestoreInstanceState(state)
                }

  /**
   * Builds the portrait grid: two tiles per row, each anchored below the tile two indices earlier.
   * Visible tiles: four-tile compare 0, 1, 6, 7; six-tile compare 0–3, 6, 7; four-tile live 0–3;
   * six-tile live 0–5. Hidden tiles get zero size but keep their anchors, so the chain still
   * passes through them. If the selected tile is hidden, selection falls back to tile 0.
   */
  private fun toPortMode() {
        // Cloning first keeps the current constraints of any view this pass does not touch.
        mConstraintSet.clone(binding.managerConstraintParent)
    mLayoutEntityList.run {
      forEachIndexed { index, gHikVisionEntity ->
        val viewId = gHikVisionEntity.id
        // Drops every constraint of this tile before the case below sets it afresh, so no anchor
        // from the previous layout survives.
        mConstraintSet.clear(viewId);
        when (index) {
          0 -> {
            mConstraintSet.run {
              constrainWidth(viewId, portItemWidth)
              constrainHeight(viewId, portItemHeight)
              connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            }
                    }
          1 -> {
            mConstraintSet.run {
              constrainWidth(viewId, portItemWidth)
              constrainHeight(viewId, portItemHeight)
              connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
              setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
            }
                  }
          2 -> {
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
              mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                // Hiding the selected tile moves selection to tile 0, so menu actions keep a
                // visible target.
                if(mCurrentItem == index){
                  select(0)
                }

                pause(index)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                // Stays anchored below tile 0 while hidden, so tiles 4 and 6, chained below it,
                // still line up in the left column.
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
              }

                    }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
                        mConstraintSet.run {
                constrainWidth(viewId, portItemWidth)
                constrainHeight(viewId, portItemHeight)
                          connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                          resume(index)
                      }
                  }
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.REAL_SCREEN) {
                    mConstraintSet.run {
                       constrainWidth(viewId, portItemWidth)
                       constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
            }
        }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.REAL_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, portItemWidth)
                  constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
                }
            }
          }
          3 -> {
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
                mConstraintSet.run {
                   constrainWidth(viewId, 0)
                   constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[1].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[2].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
            }
                    }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
                mConstraintSet.run {
                constrainWidth(viewId, portItemWidth)
                constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[1].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[2].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                          resume(index)
                }
            }
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.REAL_SCREEN) {
                mConstraintSet.run {
                constrainWidth(viewId, portItemWidth)
                constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[1].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[2].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                          resume(index)
                }
            }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.REAL_SCREEN) {
                mConstraintSet.run {
                constrainWidth(viewId, portItemWidth)
                constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[1].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[2].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                resume(index)
                }
            }
          }
          4 -> {
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, 0)
                  constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[2].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                    }
                   }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, 0)
                  constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[2].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                    }
                   }
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.REAL_SCREEN) {
               mConstraintSet.run {
                   constrainWidth(viewId, 0)
                   constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[2].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                   }
                   }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.REAL_SCREEN) {
                   mConstraintSet.run {
                       constrainWidth(viewId, portItemWidth)
                       constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[2].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                          resume(index)
                   }
                }
            }
          5 -> {
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
                   mConstraintSet.run {
                       constrainWidth(viewId, 0)
                       constrainHeight(viewId, 0)
                if(mCurrentItem == index) {
                  select(0)
              }
                pause(index)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[3].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[4].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                  }
                    }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.CAMPARE_SCREEN) {
                   mConstraintSet.run {
                       constrainWidth(viewId, 0)
                       constrainHeight(viewId, 0)
                if(mCurrentItem == index) {
                  select(0)
              }
                pause(index)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[3].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[4].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                  }
                    }
            if (mCurrentLayoutType == ELab7LayoutType.FORE && mCurrentELabType == ELabType.REAL_SCREEN) {
                 mConstraintSet.run {
                     constrainWidth(viewId, 0)
                     constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[3].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[4].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                }
               }
            if (mCurrentLayoutType == ELab7LayoutType.SIX && mCurrentELabType == ELabType.REAL_SCREEN) {
                mConstraintSet.run {
                    constrainWidth(viewId, portItemWidth)
                    constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[3].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[4].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                          resume(index)
                }
            }
          }
          // In compare mode the banner sits below tile 4. Because tile 4 is zero-sized there, the
          // banner lands directly under tile 2 in six-tile layouts, or under tile 0 in four-tile
          // ones.
          6 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, portItemWidth)
                  constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[4].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                          resume(index)
                    }
                }
            if (mCurrentELabType == ELabType.REAL_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, 0)
                  constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[4].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                    }
                   }
                }
          // The playback tile sits right of the banner and below tile 5, completing the last row.
          7 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, portItemWidth)
                  constrainHeight(viewId, portItemHeight)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[5].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[6].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                          resume(index)
                    }
                }
            if (mCurrentELabType == ELabType.REAL_SCREEN) {
              mConstraintSet.run {
                  constrainWidth(viewId, 0)
                  constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
                pause(index)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[5].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[6].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                    }
                   }
                }
            }
          }
                      }
        // Applying the set moves all tiles at once. If electronic zoom is on, the selected tile is
        // enlarged again, so zoom keeps acting on one full-size tile.
        mConstraintSet.applyTo(binding.managerConstraintParent)
        if (canTouch) {
            doubleClickToExtendELabLayout(mCurrentItem)
                    }
        // Each entity then adjusts its video to the new tile bounds.
        updateVideoViewSize()
                }

    /**
     * Builds the landscape layout. Four-tile layouts put half-size tiles in a 2×2 grid: 0, 1, 6, 7
     * in compare mode and 0–3 in live mode. Six-tile layouts give tile 0 the large size with five
     * small tiles: 1 and 2 stacked on its right, and a bottom row of 3, 6, 7 in compare mode or 3,
     * 4, 5 in live mode. Only tiles 6 and 7 hand selection back to tile 0 when hidden here.
     */
    private fun toLandMode() {
        mConstraintSet.clone(binding.managerConstraintParent)
    mLayoutEntityList.run {
      forEachIndexed { index, gHikVisionEntity ->
        val viewId = gHikVisionEntity.id
                mConstraintSet.clear(viewId);
                when (index) {
          0 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                        mConstraintSet.run {
                            constrainWidth(viewId, landItemNormalWidth)
                            constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                        }
                    }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                        mConstraintSet.run {
                // Tile 0 gets no connections in six-tile layouts, so it rests at the parent's
                // top-left corner. The added mItemSpace is 0.
                constrainWidth(viewId, landItemLargeWidth + mItemSpace)
                            constrainHeight(viewId, landItemLargeHeight + mItemSpace)
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                setMargin(viewId, ConstraintSet.BOTTOM, mItemSpace)
                        }
                    }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                  constrainWidth(viewId, landItemNormalWidth)
                  constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                  }
            }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                     mConstraintSet.run {
                constrainWidth(viewId, landItemLargeWidth + mItemSpace)
                constrainHeight(viewId, landItemLargeHeight + mItemSpace)
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                setMargin(viewId, ConstraintSet.BOTTOM, mItemSpace)
                     }
          }
          }
          1 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                  mConstraintSet.run {
                      constrainWidth(viewId, landItemNormalWidth)
                      constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                // Bottom-aligning with tile 0 keeps the pair on one row.
                connect(viewId, ConstraintSet.BOTTOM, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                        }
                 }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                 mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                         }
            }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                 mConstraintSet.run {
                constrainWidth(viewId, landItemNormalWidth)
                constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.BOTTOM, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                    }
                   }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                }
            }
          }
          2 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                  constrainWidth(viewId, 0)
                  constrainHeight(viewId, 0)
                pause(index)
                }
            }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                  mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                // Bottom-aligned to tile 0, so tile 2 sits under tile 1 in the column right of the
                // large tile, whose height is two small heights.
                connect(viewId, ConstraintSet.BOTTOM, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                resume(index)
                  }
                 }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                 mConstraintSet.run {
                constrainWidth(viewId, landItemNormalWidth)
                constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                 }
               }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.BOTTOM, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                }
            }
          }
          3 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                  pause(index)
                 }
            }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                // Below tile 0 and also pinned to the parent bottom, so this small tile is
                // centered vertically in the remaining strip, left-aligned with tile 0.
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
                  }
            }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                  mConstraintSet.run {
                constrainWidth(viewId, landItemNormalWidth)
                constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[1].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[1].id, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[1].id, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                 }
              }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                  mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    }
                   }
            }
          4 -> {
            if(mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE){
              mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                pause(index)
                 }
             }
            // Collapsed in six-tile compare mode, where the banner takes the bottom-row slot next
            // to tile 3.
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                  mConstraintSet.run {
                constrainWidth(viewId,0)
                constrainHeight(viewId,0)
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                pause(index)
                  }
                }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
                mConstraintSet.run {
                constrainWidth(viewId,0)
                constrainHeight(viewId,0)
                pause(index)
                 }
              }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
              mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
              }
                }
            }
          5 -> {
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                constrainWidth(viewId,0)
                constrainHeight(viewId,0)
                  pause(index)
               }
                }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
              mConstraintSet.run {
                constrainWidth(viewId,landItemSmallWidth)
                constrainHeight(viewId,landItemSmallHeight)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[1].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[2].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.LEFT, mItemSpace)
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
              }
                }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                  constrainWidth(viewId,0)
                  constrainHeight(viewId,0)
                 }
              }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
                 mConstraintSet.run {
                  constrainWidth(viewId,0)
                  constrainHeight(viewId,0)
               }
            }
          }
          6 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                constrainWidth(viewId, landItemNormalWidth)
                constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.LEFT);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
              }
            }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
              mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                // Right-aligned with tile 0, so the banner fills the bottom row's right part under
                // the large tile.
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[0].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[0].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
              }
            }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                if(mCurrentItem == index){
                  select(0)
                }
              }
            }

            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
              mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[3].id, ConstraintSet.TOP)
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                if(mCurrentItem == index){
                  select(0)
                }
              }
            }
          }
          7 -> {
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                constrainWidth(viewId, landItemNormalWidth)
                constrainHeight(viewId, landItemNormalHeight)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[1].id, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[1].id, ConstraintSet.RIGHT);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
              }
            }
            if (mCurrentELabType == ELabType.CAMPARE_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
              mConstraintSet.run {
                constrainWidth(viewId, landItemSmallWidth)
                constrainHeight(viewId, landItemSmallHeight)
                // Boxed to tile 2's left, right and bottom, so the playback tile fills the
                // bottom-right corner under the right column.
                connect(viewId, ConstraintSet.RIGHT, mLayoutEntityList[2].id, ConstraintSet.RIGHT);
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[2].id, ConstraintSet.LEFT);
                connect(viewId, ConstraintSet.TOP, mLayoutEntityList[2].id, ConstraintSet.BOTTOM);
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                resume(index)
              }
            }
            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.FORE) {
              mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.LEFT)
                pause(index)
                if(mCurrentItem == index){
                  select(0)
                }
              }
            }

            if (mCurrentELabType == ELabType.REAL_SCREEN && mCurrentLayoutType == ELab7LayoutType.SIX) {
              mConstraintSet.run {
                constrainWidth(viewId, 0)
                constrainHeight(viewId, 0)
                connect(viewId, ConstraintSet.LEFT, mLayoutEntityList[0].id, ConstraintSet.LEFT)
                setMargin(viewId, ConstraintSet.TOP, mItemSpace)
                pause(index)
                if(mCurrentItem == index){
                  select(0)
                }
              }
            }
          }
        }
      }
    }
        mConstraintSet.applyTo(binding.managerConstraintParent)
        if (canTouch) {
            doubleClickToExtendELabLayout(mCurrentItem)
        }
        updateVideoViewSize()
    }

    /**
     * Marks exactly one entity as selected, stores its index and asks the menu for that tile
     * type's controls. While a recording runs it only shows a toast. Even a layout pass calling
     * select(0) for a hidden tile then leaves the selection unchanged. An index outside 0–7
     * deselects every tile and keeps mCurrentItem.
     */
    internal fun select(curItem: Int) {
        if (isCaptureVideoing) {
    toast(context.getString(R.string.elab_wait_please_for_video_campare))
      return
        }
        mLayoutEntityList.forEachIndexed { index, hikVisionEntity ->
            if (index == curItem) {
          hikVisionEntity.isSelected = true
          mCurrentItem = curItem
          if (hikVisionEntity.type == HikVisionViewType.IS_REAL) {
            // A live tile refreshes the live menu with consultation and layout type, then its
            // voice and PTZ state.
            mMenuLayoutManager?.refreshRealMenu(loading = true, isConsultation = isConsultation, needToReport = true, mCurrentLayoutType = mCurrentLayoutType)
            mMenuLayoutManager?.refreshVoiceStatus(hikVisionEntity)
            mMenuLayoutManager?.refreshPTZStatus(false)
          }
          if (hikVisionEntity.type == HikVisionViewType.IS_PLAYBACK) {
            mMenuLayoutManager?.refreshPlayBackMenu(callable = hikVisionEntity.isShowing)
                }
            if (hikVisionEntity.type == HikVisionViewType.IS_COMPARE) {
              mMenuLayoutManager?.refreshCompareMenu()
                }
            } else {
            hikVisionEntity.isSelected = false
          }
        }
                }

  /**
   * Sends the menu state for the selected tile again without changing selection. For the playback
   * tile it also passes whether playback is paused, which select does not.
   */
  internal fun refreshMenu() {
    val entity = mLayoutEntityList[mCurrentItem]
    if (entity.type == HikVisionViewType.IS_REAL) {
      mMenuLayoutManager?.refreshRealMenu(loading = true, isConsultation = isConsultation, needToReport = true, mCurrentLayoutType = mCurrentLayoutType)
    } else if (entity.type == HikVisionViewType.IS_PLAYBACK) {
      val entityEntity = mLayoutEntityList[playBackIndex]
      mMenuLayoutManager?.refreshPlayBackMenu(callable = entityEntity.isShowing, pauseBack = entityEntity.isPause)
          }else if (entity.type == HikVisionViewType.IS_COMPARE){
              mMenuLayoutManager?.refreshCompareMenu()
            }

    }

    /**
     * Returns the zoom flag, and when zoom is on also asks the user to turn electronic zoom off.
     * changeELabLayoutType uses this as its guard.
     */
    private fun isTouchMode(): Boolean {
        if (canTouch){
            toast(getStringById(R.string.please_close_electronic_zoom))
    }
    return canTouch
  }

  /**
   * Rebuilds the normal layout for the current orientation, then clears isExtend and reloads the
   * mask. toPortMode and toLandMode re-enlarge the selected tile while canTouch is set, so
   * electronicZoom clears that flag before calling this.
   */
  internal fun doubleClickToRestoreELabLayout(position: Int) {
    if (isRealLand()) {
      toLandMode()
        } else {
      toPortMode()
        }
    isExtend = false
    updateVideoViewSize()
    loadMask()
    }

  /**
   * Enlarges the tile at position to the extend size and collapses every other tile to zero. It
   * edits mConstraintSet without cloning and relies on the set left by the last layout pass. In
   * portrait six-tile layouts the tile is pinned to the parent's top and bottom, which centers it
   * vertically.
   */
  internal fun doubleClickToExtendELabLayout(position: Int) {
        mLayoutEntityList.forEachIndexed { index, gHikVisionEntity ->
            val viewId = gHikVisionEntity.id
            mConstraintSet.clear(viewId);
            if (index != position) {
                mConstraintSet.run {
          constrainWidth(viewId, 0)
          constrainHeight(viewId, 0)
        }
            } else {
                if (isRealLand()) {
                    mConstraintSet.run {
                  constrainWidth(viewId, landExtendWidth)
                  constrainHeight(viewId, landExtendHeight)
                    }
                } else {
                    mConstraintSet.run {
                        constrainWidth(viewId, portExtendWidth)
                        constrainHeight(viewId, portExtendHeight)
                        if (mCurrentLayoutType == ELab7LayoutType.SIX) {
                            connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                            connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                        }
                    }
                }
            }
        }
    mConstraintSet.applyTo(binding.managerConstraintParent)
    isExtend = true
    updateVideoViewSize()
    loadMask()
    }

    /**
     * Stops the tile's preview if it is showing, otherwise toasts. It then dismisses the menu and
     * refreshes it for the selected tile.
     */
    private fun close(position: Int) {
        val entity = mLayoutEntityList[position]
        if (entity.isShowing) {
            entity.stopPreview()
    } else {
      toast(R.string.you_have_not_select_single)
    }
    mMenuLayoutManager?.dismiss()
    // getVideoFromHkView ends a running recording. With the flag set, it stops the recording if
    // the selected tile still counts as showing, or otherwise just clears isCaptureVideoing.
    if (isCaptureVideoing){
      getVideoFromHkView()
    }
    refreshMenu()
    }


/**
 * With -1 it toggles between FORE and SIX, and 4 or 6 choose one directly. Any other number keeps
 * the type but still relays out and notifies. While electronic zoom is on it only toasts and
 * returns the unchanged type. Example: FORE with -1 becomes SIX, the layout is rebuilt and the
 * listener receives SIX.
 */
open fun changeELabLayoutType(num: Int = -1): ELab7LayoutType {
    if (isTouchMode()) {
      return mCurrentLayoutType
            }
    if (num == -1) {
      if (mCurrentLayoutType == ELab7LayoutType.FORE) {
        mCurrentLayoutType = ELab7LayoutType.SIX
      } else if (mCurrentLayoutType == ELab7LayoutType.SIX) {
        mCurrentLayoutType = ELab7LayoutType.FORE

      }
    } else {
      when (num) {
        4 -> mCurrentLayoutType = ELab7LayoutType.FORE
        6 -> mCurrentLayoutType = ELab7LayoutType.SIX
            }
        }

    if (isRealLand()) {
      toLandMode()
        } else {
      toPortMode()
        }
    onELabLayoutTypeListener?.invoke(mCurrentLayoutType)
    return (mCurrentLayoutType)
    }

/**
 * Toggles live and compare modes; any other ELabType value goes to compare.
 */
fun changeELabType() {
        changeELabType(
            when (mCurrentELabType) {
        ELabType.REAL_SCREEN -> ELabType.CAMPARE_SCREEN
        ELabType.CAMPARE_SCREEN -> ELabType.REAL_SCREEN
        else -> ELabType.CAMPARE_SCREEN
      }
    )
    }

/**
 * Sets the mode, rebuilds the layout for the current orientation and notifies the listener. Unlike
 * changeELabLayoutType, electronic zoom does not block it.
 */
fun changeELabType(type: ELabType) {
    mCurrentELabType = type
    if (isRealLand()) {
      toLandMode()
        } else {
      toPortMode()
        }
    onELabTypeListener?.invoke(mCurrentELabType)
    }

    /**
     * Starts a live preview of the device on the tile at position using the default stream type. A
     * null device is passed on to the entity as is.
     */
    private fun addDevice(position: Int, device: HikvisionDevice?) {
    logger(device.toString())
    mLayoutEntityList[position].doPreview(device, null, mDefaultHikVisionStreamType)
    }

/**
 * Targets the selected tile, which may be the compare or playback tile.
 */
fun addDevice(device: HikvisionDevice?) {
    addDevice(mCurrentItem, device)
    }

fun addPlayBackDevice(device: HikvisionDevice?) {
    // The default start time is two minutes (2 × 60 × 1000 ms) before now.
    addPlayBackDevice(device, Date(System.currentTimeMillis() - 2 * 60 * 1000))
    }

    fun addPlayBackDevice(device: HikvisionDevice?, date: Date) {
        // Always targets the playback tile, whatever is selected.
        mLayoutEntityList[playBackIndex].doPreview(device, date, mDefaultHikVisionStreamType)
    }

    /**
     * Reports whether a device batch from addDevices is still running.
     */
    val isLoadingDevice:Boolean
    get() = LOADING_MUL_DEVICE
    /**
     * Puts up to six devices on tiles 0 onwards. More than four switch to the six-tile live
     * layout, and three or four in the four-tile layout switch to six tiles. Devices then load one
     * per tile on a background coroutine, 1200 ms apart, so six devices take about 7.2 s. A tile
     * already showing has its source swapped; an idle one starts a new preview.
     */
    fun addDevices(devices: List<HikvisionDevice>) {
    logger("addDevices======================>${devices.size}")
    // Example: eight devices keep the first six, and currentDevicesSize becomes 6.
    val list = if (devices.size > 6) devices.take(6) else devices
    currentDevicesSize = list.size
    // An empty list has already reset currentDevicesSize to 0 before returning.
    if (list.size == 0) return
    if (list.size > 4) {
      if (mCurrentLayoutType == ELab7LayoutType.FORE) {
        // These are toggles, so they rely on the values just checked: FORE flips to SIX and
        // compare flips to live. While electronic zoom is on, the layout toggle is refused.
        changeELabLayoutType()
            }
      if (mCurrentELabType == ELabType.CAMPARE_SCREEN) {
        changeELabType()
            }
        }
    // In the four-tile compare layout tiles 2 and 3 are collapsed, so three or four devices need
    // the six-tile layout.
    if (list.size in 3..4 && mCurrentLayoutType == ELab7LayoutType.FORE) {
      changeELabLayoutType()
    }
        // Counted before launching, so an earlier batch that finishes in the meantime sees a
        // nonzero count and leaves LOADING_MUL_DEVICE set.
        pendingDeviceBatches.incrementAndGet()
        GlobalScope.launch {
      LOADING_MUL_DEVICE = true
            deviceBatchLock.withLock {
            list.forEachIndexed { index, hikVisionDevice ->
          val entity = mLayoutEntityList[index]
          if (entity.isShowing) {
            entity.updateSourcePreview(hikVisionDevice)
              } else {
            addDevice(index, hikVisionDevice)
          }
          // The delay suspends while still holding the lock. This spaces out the tiles and keeps
          // the next batch waiting.
          delay(delayPlay)
            }
            }
      // Only the last outstanding batch clears the flag.
      if (pendingDeviceBatches.decrementAndGet() == 0) LOADING_MUL_DEVICE = false
        }
    }

    /**
     * Pause in milliseconds between starting two tiles in addDevices.
     */
    val delayPlay: Long = 1200

    /**
     * Closes the selected tile through close(position).
     */
    fun close(isLongPress: Boolean) {
        close(mCurrentItem)
    }

    /**
     * Switches the stream of the selected tile if it is showing, otherwise toasts. The menu's
     * clarity display is refreshed either way.
     */
    fun changeClarity(num: Int = -1) {
    val entity = mLayoutEntityList[mCurrentItem]
    if (entity.isShowing) {
      entity.changeStream()

        } else {
      toast(context.getString(R.string.you_have_not_select_single))
    }
    mMenuLayoutManager?.refreshClarity()
    }

    /**
     * Sets the stream type for previews that addDevice and addDevices start later: 1 main, 2 sub,
     * any other value leaves it unchanged.
     */
    fun changeDefaultClarity(num: Int = -1) {
        when (num) {
      1 -> mDefaultHikVisionStreamType = HikVisionStreamType.MainStream
      2 -> mDefaultHikVisionStreamType = HikVisionStreamType.SubStream
        }
    }

/**
 * Returns true only when no entity has isLoading set; a single loading entity makes it false.
 */
private fun isLoading(): Boolean {
    var flag = true
    mLayoutEntityList.forEach {
      flag = flag && !it.isLoading
        }
    return flag
    }


/**
 * True as soon as any entity is showing.
 */
private fun hasShowing(): Boolean {
    var flag = false
    mLayoutEntityList.forEach {
      flag = flag || it.isShowing
        }
    return flag
    }


fun getDefaultELab7LayoutType(): ELab7LayoutType {
    return mDefaultLayoutType
    }


/**
 * Type of the currently selected tile, not a stored default.
 */
fun getDefaultHikVisionViewType() = mLayoutEntityList[mCurrentItem].type


    fun getDefaultHikVisionStreamType(): HikVisionStreamType {
    return mDefaultHikVisionStreamType
    }

 /**
  * Toggles pinch zoom on the selected tile and returns the new canTouch. The compare tile needs
  * banner data; zoom on enlarges it, and zoom off resets the zoom and restores the grid. Other
  * tiles must be showing. If not enlarged, the tile is enlarged and zoom turns on. If enlarged
  * without zoom, zoom turns on. If enlarged with zoom, zoom is reset, switched off and the grid
  * restored.
  */
 fun electronicZoom(): Boolean {
        val entity = mLayoutEntityList[mCurrentItem]
    if(entity.type == HikVisionViewType.IS_COMPARE){
      if (mBannerData.size == 0) {
        toast(context.getString(R.string.compare_mode_has_no_data))
            return canTouch
        }
      canTouch = !canTouch
            if (canTouch) {
                doubleClickToExtendELabLayout(mCurrentItem)
            } else {
                restoreView()
                doubleClickToRestoreELabLayout(mCurrentItem)
            }
            return canTouch
        }
    if (entity.isShowing) {
            if (isExtend) {
                if (canTouch) {
          // canTouch is cleared before restoring, so the layout pass does not enlarge the tile
          // again.
          restoreView()
                    canTouch = false
                    doubleClickToRestoreELabLayout(mCurrentItem)
          } else {
                    canTouch = true
                }
            } else {
                doubleClickToExtendELabLayout(mCurrentItem)
          canTouch = true
            }
        } else {
      toast(context.getString(R.string.you_have_not_select_single))
        }
        return canTouch
    }

    /**
     * Appends items for supported paths. It then fetches the banner again, since the data may have
     * gone from empty to filled, and reloads it with the whole list.
     */
    open fun addPicOrVideoToCompare(pathLists: MutableList<String>) {
        val dataLength = mBannerData.size
        val addLength = pathLists.size
        for (i in 0 until addLength) {
            buildBannerData(pathLists[i])?.let { data ->
        mBannerData.add(data)
            }
        }
    initCompareBanner()
    addDataToHBanner(mBannerData)
    }


/**
 * Links the menu manager, registers this as its time listener and pushes the current selection and
 * clarity. Until this runs, every menu update here is skipped by the null-safe calls.
 */
fun attachMainMenu(menuLayoutManager: ELab6MenuLayoutManager) {
    this.mMenuLayoutManager = menuLayoutManager
    mMenuLayoutManager?.setOnSelectTimeListener(this)
    select(mCurrentItem)
    mMenuLayoutManager?.refreshClarity()
    }

    /**
     * Opens PTZ controls only for a showing tile whose entity reports PTZ support; otherwise it
     * toasts.
     */
    fun togglePTZPopWindow() {
    val entity = mLayoutEntityList[mCurrentItem]
    if (entity.isShowing) {
      if (entity.isSupportPTZ) {
        mMenuLayoutManager?.togglePTZPopWindow(entity.mHikVisionVideoView)
            } else {
        toast(context.getString(R.string.you_have_not_support_ptz))
            }
        } else {
      toast(context.getString(R.string.you_have_not_select_single))
        }
    }

/**
 * Shows or hides the time axis for the selected tile's view, but only when that tile is showing.
 */
fun toggleTimeAxisContainer() {
    val entity = mLayoutEntityList[mCurrentItem]
    if (entity.isShowing) {
      mMenuLayoutManager?.toggleTimeAxisContainer(mLayoutEntityList[mCurrentItem].mHikVisionVideoView, true)
        } else {
      toast(context.getString(R.string.you_have_not_select_single))
        }
    }

    /**
     * Captures a still from the selected tile when it is showing and previewing, using the
     * entity's view size and the capture mode. Compare mode and other modes differ only in the
     * failure message, which includes the nonzero return code. Every path returns false, so
     * results reach the user only through toasts.
     */
    fun getPictureFromHkView(
        savePath: String,
        mode: CapturePicMode,
        isInsertGallery: Boolean
    ): Boolean {
    val entity = mLayoutEntityList[mCurrentItem]
    if (entity.isShowing) {
            if(mode == CapturePicMode.compare){
        entity.mHikVisionVideoView?.run {
          if (isPreViewing) {
            val ret = capturePictureExecute(savePath, entity.mHikVisionVideoViewSize, mode)
            if (ret != 0) {
              val errorTips = getStringById(R.string.elab_hk_picture_compare_failure).format(ret)
                            toast(errorTips)
                        }
                    } else {
                        toast(context.getString(R.string.you_have_not_select_single))
                    }
                }
            }else {
        entity.mHikVisionVideoView?.run {
          if (isPreViewing) {
            val ret = capturePictureExecute(savePath,entity.mHikVisionVideoViewSize,mode)
                      if (ret != 0){
                        val errorTips = getStringById(R.string.elab_hk_capture_compare_failure).format(ret)
                        toast(errorTips)
                      }
                    } else {
                        toast(context.getString(R.string.you_have_not_select_single))
                    }
                }
            }



    } else {
      toast(context.getString(R.string.you_have_not_select_single))
        }
    return false
    }

/**
 * Toggles a timed recording on the selected tile. Stopping keeps isCaptureVideoing set when the
 * stop call returns nonzero or null, for a missing view. Starting is capped at compareVideoMaxTime
 * and sets the flag only on a 0 result, toasting the code otherwise. A tile that is not showing
 * gives a toast and clears the flag. Returns false on every path.
 */
fun getVideoFromHkView(savePath: String = ""): Boolean {
    val entity = mLayoutEntityList[mCurrentItem]
    if (entity.isShowing) {
      if (isCaptureVideoing) {
        val ret = entity.mHikVisionVideoView?.stopCaptureVideoExecuteForTime()
        isCaptureVideoing = ret != 0
        mMenuLayoutManager?.refreshCaptureVideo()
            } else {
        val ret = entity.mHikVisionVideoView?.captureVideoExecuteForTime(savePath, ELab7MenuBean.compareVideoMaxTime)
        isCaptureVideoing = ret == 0
        if(!isCaptureVideoing){
        val errorTips = getStringById(R.string.elab_hk_video_compare_failure).format(ret)
          toast(errorTips)
        }
            }
        } else {
      toast(context.getString(R.string.you_have_not_select_single))
      isCaptureVideoing = false
        }
    return false
    }

    /**
     * Sends the direction with 0, then 500 ms later the same direction with 1. The delayed call
     * reads mCurrentItem again, so if selection changed in between, it goes to the newly selected
     * tile.
     */
    fun PTZControl(dir: Int) {
        val entity = mLayoutEntityList[mCurrentItem]
        entity.mHikVisionVideoView?.PTZControl(dir, 0)
    postDelayed({
            mLayoutEntityList[mCurrentItem].mHikVisionVideoView?.PTZControl(dir, 1)
    }, 500)
    }

    /**
     * Acts only on the compare tile and needs at least two items. With zero or one item it toasts
     * instead of moving.
     */
    open fun toNext() {
    val entity = mLayoutEntityList[mCurrentItem]
    if(entity.type == HikVisionViewType.IS_COMPARE){
      if(mBannerData.size == 0){
        toast(context.getString(R.string.compare_mode_has_no_data))
        return
      }
      if(mBannerData.size == 1){
        toast(context.getString(R.string.compare_mode_has_only_one_data))
        return
      }
      compareBanner?.toNext()
        }
    }

    /**
     * Same rules as toNext, moving the banner back one item.
     */
    open fun toPre() {
    val entity = mLayoutEntityList[mCurrentItem]
        if (entity.type == HikVisionViewType.IS_COMPARE) {
            if (mBannerData.size == 0) {
        toast(context.getString(R.string.compare_mode_has_no_data))
                return
            }
            if (mBannerData.size == 1) {
        toast(context.getString(R.string.compare_mode_has_only_one_data))
                return
            }
            compareBanner?.toPre()
        }
    }

    /**
     * Removes the banner's selected item, or item 0 when there is no banner, then reloads. If the
     * list is now empty, the old banner is cleared by the reload first and only then replaced with
     * the empty-state banner. Blocked with a toast while electronic zoom is on.
     */
    open fun removePicOrVideoFromCompare(isLongPress: Boolean) {
        if (canTouch) {
      toast(R.string.please_close_electronic_zoom)
      return
    }
    val dataLength = mBannerData.size
    if (dataLength == 0) {
      toast(context.getString(R.string.compare_mode_has_no_data))
            return
        }
    mBannerData.removeAt(compareBanner?.getSelectedItemPosition() ?: 0)

    if (mBannerData.size == 0) {
 addDataToHBanner(mBannerData)
      initCompareBanner()
        } else {
      addDataToHBanner(mBannerData)
        }

    }

    /**
     * Returns the URL of the banner's selected item, or of item 0 when there is no banner. With no
     * items it toasts and returns null.
     */
    open fun getCompareSelectedItemData(): String? {
    val dataLength = mBannerData.size
    if (dataLength == 0) {
      toast(context.getString(R.string.compare_mode_has_no_data))
            return null
        }
    return mBannerData[compareBanner?.getSelectedItemPosition() ?: 0].url as String
    }

    /**
     * Lets every entity resize its video after a layout change.
     */
    open fun updateVideoViewSize() {
        mLayoutEntityList.forEachIndexed { _, hikVisionEntity ->
            hikVisionEntity.updateVideoViewSize()
        }
    }

    /**
     * Hands the selected entity's voice channel to the menu when the tile is showing and supports
     * voice. Returns false on every path, so callers learn the outcome only from toasts and the
     * menu.
     */
    open fun attachVoiceTalk(activity: FragmentActivity?):Boolean {
    val entity = mLayoutEntityList[mCurrentItem]
    if(!entity.isShowing){
      toast(context.getString(R.string.you_have_not_select_single))
      return false
    }
    if(!entity.isSupportVoice){
      toast(context.getString(R.string.you_have_not_support_voice))
      return false
    }
    entity.voice?.let { voiceChannel ->
      mMenuLayoutManager?.attachVoiceTalk(activity, voiceChannel, this)
        }
    return false
    }

    /**
     * Returns the selected device's catheterRoomId. It returns -1 with a toast when no device is
     * set, and -1 without a toast when the room id is null.
     */
    open fun attachTRTCVoiceTalk(): Int {
    val entity = mLayoutEntityList[mCurrentItem]
    entity.mDevice ?: run {
      toast(getStringById(R.string.elab_hik_device_select_cather_room_please))
      return -1
    }
    return entity.mDevice?.catheterRoomId?:-1
    }

    /**
     * Opens the time picker only if the playback tile is showing.
     */
    open fun attachSelectTime(activity: Activity) {
    val entity = mLayoutEntityList[playBackIndex]
    if (entity.isShowing) {
      mMenuLayoutManager?.attachSelectTime()
        } else {
      toast(context.getString(R.string.you_have_not_select_single))
        }
    }

    /**
     * Applies the stored speed mode to the playback tile, so playing after a pause resumes at the
     * previous speed.
     */
    open fun play() {
    val entity = mLayoutEntityList[playBackIndex]
    if (entity.isShowing) {
      entity.setPlayBackMode(mHikVisionPlayBackMode, false)
    }
    refreshMenu()
    }

    /**
     * Pauses without changing mHikVisionPlayBackMode, which is what lets play restore the speed.
     */
    open fun pause() {
    val entity = mLayoutEntityList[playBackIndex]
    if (entity.isShowing) {
      entity.setPlayBackMode(HikVisionPlayBackMode.PAUSE, false)
    }
    refreshMenu()
    }

    /**
     * Speed mode for the playback tile, kept across pause and play. Only fast, slow and playNormal
     * change it.
     */
    private var mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY
    open fun playNormal() {
    mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY
        val entity = mLayoutEntityList[playBackIndex]
        if (entity.isShowing) {
      entity.setPlayBackMode(mHikVisionPlayBackMode, false)
        }
    refreshMenu()
    }

    /**
     * Steps the speed up: PLAY or PLAY_X1_2 → X2 → X4 → X8 → X16, then wraps to X2. The new mode
     * is stored even when the playback tile is not showing, and the menu is not refreshed here.
     */
    open fun fast() {
        if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY || mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X1_2) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X2
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X2) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X4
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X4) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X8
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X8) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X16
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X16) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X2
        }

        val entity = mLayoutEntityList[playBackIndex]
    if (entity.isShowing) {
      entity.setPlayBackMode(mHikVisionPlayBackMode, false)
    }
    }

    /**
     * Steps the speed down: X16 → X8 → X4 → X2 → PLAY → PLAY_X1_2. At PLAY_X1_2 it stays put.
     */
    open fun slow() {
        if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X16) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X8
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X8) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X4
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X4) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X2
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY_X2) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY
        } else if (mHikVisionPlayBackMode == HikVisionPlayBackMode.PLAY) {
            mHikVisionPlayBackMode = HikVisionPlayBackMode.PLAY_X1_2
    }

        val entity = mLayoutEntityList[playBackIndex]
        if (entity.isShowing) {
      entity.setPlayBackMode(mHikVisionPlayBackMode, false)
        }
    }

    /**
     * Pauses every showing tile unless canPause is true, in which case nothing is paused.
     */
    fun onBackground(canPause: Boolean = false) {
        if (canPause) return
        mLayoutEntityList.forEach {
            if (it.isShowing) {
        it.onPause()
            }
        }
    }

    /**
     * While a device batch is loading, stops the tiles from currentDevicesSize to the end instead
     * of resuming anything. With four devices, tiles 4 to 7 are stopped, compare and playback
     * included. Otherwise it resumes every showing tile.
     */
    fun onForeground() {
        logger("onForeground======================>${currentDevicesSize}")
        if (LOADING_MUL_DEVICE){
            for (index in currentDevicesSize until mLayoutEntityList.size){
                mLayoutEntityList[index].stopPreview()
    }
    } else {
            mLayoutEntityList.forEach {
                if (it.isShowing) {
          it.onResume()
                }
            }
        }
    }

fun setOnELabTypeListener(listener: (type: ELabType) -> Unit) {
    onELabTypeListener = listener
    }

    private var onELabTypeListener: ((ELabType) -> Unit)? = null

fun setOnAddDeviceListener(listener: (type: HikVisionViewType?, device: Int) -> Unit) {
    onAddDeviceListener = listener
    }


fun setOnELab7LayoutTypeChangedListener(listener: (type: ELab7LayoutType) -> Unit) {
    onELabLayoutTypeListener = listener
    }

    private var onELabLayoutTypeListener: ((ELab7LayoutType) -> Unit)? = null

fun setOnHikVisionStreamTypeChangedListener(listener: (type: HikVisionStreamType) -> Unit) {
    onHikVisionStreamTypeChangedListener = listener
    }

    private var onHikVisionStreamTypeChangedListener: ((HikVisionStreamType) -> Unit)? = null

fun setOnSaveToSystemListener(listener: (dir: String, selectVideo: String) -> Unit) {
    onSaveToSystemListener = listener
    }

    /**
     * Seeks the selected tile, not necessarily the playback tile, to the picked time in
     * milliseconds.
     */
    override fun onTimePicked(currentTime: Long) {
       logger("onTimePicked, ${TimeUtils.getString(currentTime, 0, 1000)}")
       logger("onTimePicked 1, ${TimeUtils.getNowString()}")
       mLayoutEntityList[mCurrentItem].updatePlayBackPreview(Date(currentTime))
    }

    /**
     * Created on first use and then reused for every error.
     */
    private val tips: SimpleDialog by lazy {
        SimpleDialog(context).builder()
      .setTitle("")
      .setPositiveButton(getStringById(R.string.elab_hk_dialog_sure)) {
            }
      .setNegativeButton(getStringById(R.string.elab_hk_dialog_cancel)) {
            }
    }

    /**
     * Formats the code into the error string, passes it to appendTitle and shows the shared
     * dialog.
     */
    internal fun showErrorDialog(code: Int) {
    val msg = getStringById(R.string.elab_hk_signal_open_error).format(code)
    tips.appendTitle(msg).show()
    }

    /**
     * Forwards the lifecycle to every tile's view; init has already filled the list it walks.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
       mLayoutEntityList.forEach {
         it.mHikVisionVideoView?.bindLifecycle(lifecycle)
       }
    }
}
