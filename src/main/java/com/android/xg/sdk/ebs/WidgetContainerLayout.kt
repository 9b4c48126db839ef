/*
 * Hosts a case's material widgets (pictures, videos and HikVision playback views) as absolutely
 * positioned children and keeps them in step with a case record, a material/thumbtack panel and a
 * time axis. setPatientInfo loads a case: it converts each material's 1920x1080 reference
 * rectangle to screen pixels, creates a widget, and records it in mWidgets as a ViewBean whose
 * hashCode becomes the view's tag. attach must run first, because it stores the panel and time
 * axis and wires their callbacks; without it, calls on them are skipped. Moving the time bar picks
 * the thumbtack whose interval holds the current time and applies its per-material visibility and
 * location. getPatientCaseDetails writes the widgets' current reference-space geometry back into
 * the case before returning it.
 */
package com.android.xg.sdk.ebs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.android.xg.sdk.EbsCommon
import com.android.xg.sdk.R
import com.android.xg.sdk.download
import com.android.xg.sdk.ebs.bean.MaterialLocations
import com.android.xg.sdk.ebs.bean.MaterialPick
import com.android.xg.sdk.ebs.bean.MaterialRatioType
import com.android.xg.sdk.ebs.bean.MaterialType
import com.android.xg.sdk.ebs.bean.Materials
import com.android.xg.sdk.ebs.bean.PatientCaseDetailsBean
import com.android.xg.sdk.ebs.bean.ThumbTacks
import com.android.xg.sdk.ebs.bean.ViewBean
import com.android.xg.sdk.ebs.widget.ExoVideoViewWidget
import com.android.xg.sdk.ebs.widget.HikVisionVideoWidget
import com.android.xg.sdk.ebs.widget.ImageViewWidget
import com.android.xg.sdk.ebs.widget.OnWidgetClickListener
import com.android.xg.sdk.ebs.widget.WidgetWrapper
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.play.HikVisionVideoViewSize
import com.android.xg.sdk.timeseek.PushpinSegment
import com.android.xg.sdk.upload
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.utils.runMain
import com.telnono.arch.base.extend.dp
import com.telnono.arch.utils.ScreenUtils
import com.telnono.arch.utils.TimeUtils
import com.telnono.arch.utils.UriUtils
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * Layout that owns every material widget, routes their click and move callbacks, and translates
 * between the case's reference coordinates and screen pixels.
 */
class WidgetContainerLayout(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), OnWidgetClickListener {

    private val TAG = "WidgetContainerLayout"

    /**
     * One entry per widget added through addView, kept in insertion order; each bean stores the
     * pixel rectangle the widget was added with, which doubleRestore returns to.
     */
    private var mWidgets: MutableList<ViewBean> = arrayListOf()

    private var mThumbTackAndMaterialActionPanel: EbsThumbTackAndMaterialActionPanel? = null
    private var mEBSTimeAxisContainer: EBSTimeAxisContainer? = null

    /**
     * Set by setPatientInfo and read by every path that touches the case; while it is null, the
     * material, thumbtack and save paths do nothing.
     */
    internal var caseInfo: PatientCaseDetailsBean? = null

    /**
     * Read when a widget is created and in deal; widgets get the mode once via setEbsMode, so
     * changing this later does not reach widgets already added.
     */
    var ebsMode: EbsMode = EbsMode.VIEW

    /**
     * Captured once at construction; doubleExtend scales with screenHeight, while the convert
     * helpers query ScreenUtils again on each call.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    init {
        setBackgroundResource(R.drawable.icon_ebs_background)
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        // Runs on every global layout pass and only logs the container's current size.
        viewTreeObserver.addOnGlobalLayoutListener {
            logger("===========>width:${width},height:${height}")
        }
    }

    private fun logger(msg: String) {
        Log.i(TAG, msg)
    }

    /**
     * Positions the wrapper by margins inside this RelativeLayout, so (x, y) is its top-left
     * corner in pixels.
     */
    private fun addView(view: WidgetWrapper, w: Int, h: Int, x: Int, y: Int) {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.width = w
        lp.height = h
        lp.leftMargin = x
        lp.topMargin = y
        var isContain = false
        // Skips the add when any existing child's tag is the same object (===) as the new
        // wrapper's tag, so the same wrapper is not attached twice.
        for (index in 0 until childCount) {
            if (getChildAt(index).tag === view.tag) {
                isContain = true
                break
            }
        }
        if (isContain) return
        addView(view, lp)
        val viewBean = ViewBean(
            view.materialId,
            view,
            x,
            y,
            w,
            h,
            type = MaterialType.UNKNOWN
        )
        // Replaces the tag with the bean's hashCode; findWidget(View) matches on this value, so
        // views added any other way are never found.
        view.tag = viewBean.hashCode()
        mWidgets.add(viewBean)
    }

    /**
     * Enlarges the widget to the full screen height with its aspect ratio kept, using scale and
     * translation so the layout params and stored bean rectangle stay untouched.
     */
    private fun doubleExtend(viewBean: ViewBean) {
        val wrapper = viewBean.wrapper
        val params = wrapper.layoutParams as LayoutParams

        val oldRatio = (params.width * 1.0) / (params.height * 1.0)
        val newParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        newParams.width = (screenHeight * oldRatio).toInt()
        newParams.height = screenHeight
        newParams.addRule(CENTER_IN_PARENT)
        // Aspect ratio of the wrapper as laid out; the target width is screen height times this
        // ratio.
        val oldAxis = wrapper.width.toFloat() / wrapper.height
        val newWidthAxis = ScreenUtils.getScreenHeight() * oldAxis
        val newHeightAxis = ScreenUtils.getScreenHeight()

        // Both scales keep their fractional part. For example, a 400x300 wrapper on a 1080-high
        // screen gives 1440/400 = 3.6 and 1080/300 = 3.6. A wrapper with width or height 0 gives
        // a non-finite scale.
        val scaleX = newWidthAxis / wrapper.width
        val scaleY = newHeightAxis.toFloat() / wrapper.height

        wrapper.scaleX = scaleX
        wrapper.scaleY = scaleY

        // Moves the wrapper's centre onto the container's centre using integer division. For
        // example, in a 1920x1080 container a 400x300 wrapper at left 100, top 50 gets 960-200-100
        // = 660 and 540-150-50 = 340; the scale then grows around that centre.
        wrapper.translationX = (width / 2 - wrapper.width / 2 - wrapper.left).toFloat()
        wrapper.translationY = (height / 2 - wrapper.height / 2 - wrapper.top).toFloat()
        Log.i(TAG, "doubleExtend viewBeanX: ${viewBean.left} viewBeanY: ${viewBean.top}")
        viewBean.isExtend = true
    }

    /**
     * Undoes doubleExtend by rebuilding the layout params from the bean's stored pixel rectangle
     * and clearing scale and translation.
     */
    private fun doubleRestore(viewBean: ViewBean) {
        val wrapper = viewBean.wrapper
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        Log.i(TAG, "doubleRestore viewBeanX: ${viewBean.left} viewBeanY: ${viewBean.top}")
        params.width = viewBean.width
        params.height = viewBean.height

        params.leftMargin = viewBean.left
        params.topMargin = viewBean.top

        wrapper.layoutParams = params
        wrapper.scaleX = 1f
        wrapper.scaleY = 1f
        wrapper.translationX = 0f
        wrapper.translationY = 0f
        viewBean.isExtend = false
    }

    /**
     * Looks up the bean by the hashCode tag set in addView; returns null for any view that was not
     * added there.
     */
    private fun findWidget(view: View): ViewBean? {
        for (viewBean in mWidgets) {
            if (view.tag == viewBean.hashCode()) {
                return viewBean
            }
        }
        return null
    }

    /**
     * Linear search by material id; returns the first match, or null when no widget has that id.
     */
    private fun findWidget(materialId: String?): ViewBean? {
        mWidgets?.forEach {
            if (it.materialId == materialId) {
                return it
            }
        }
        return null
    }

    /**
     * Raises the clicked widget above its siblings, then marks it as the only selected widget.
     */
    override fun onSingleClick(v: View) {
        bringChildToFront(v)
        handleSingleSelect(findWidget(v))
    }

    /**
     * Selects the widget whose wrapper id matches and deselects all others; a null bean leaves
     * every selection unchanged.
     */
    private fun handleSingleSelect(viewBean: ViewBean?) {
        for (view in mWidgets) {
            if (viewBean == null) continue
            if (view.wrapper.id == viewBean.wrapper.id) {
                view.wrapper.isSelected = true
            } else {
                view.wrapper.isSelected = false
            }
        }
    }

    /**
     * Each double click toggles between the full-height view and the stored rectangle, based on
     * the bean's isExtend flag.
     */
    override fun onDoubleClick(v: View) {
        bringChildToFront(v)
        findWidget(v)?.let {
            if (it.isExtend) {
                doubleRestore(it)
            } else {
                doubleExtend(it)
            }
        }
    }

    /**
     * After a drag, recomputes the 1920x1080 reference geometry of each widget whose materialId
     * matches.
     */
    override fun onViewLocationChange(id: String, x: Float, y: Float) {
        for (view in mWidgets) {
            if (view.wrapper.materialId == id) {
                Log.i(
                    TAG,
                    "onViewLocationChange wrapperX: ${view.wrapper.x} wrapperY: ${view.wrapper.y}, wrapperLeft: ${view.wrapper.left} wrapperTop: ${view.wrapper.top}"
                )
                view.cal1920Axis()
            }
        }
    }

    /**
     * The material id is both tag and id, and this layout receives the widget's clicks; the widget
     * is added at (x, y) with size w x h in pixels.
     */
    private fun addImageView(
        materialId: String,
        data: List<String>,
        x: Int,
        y: Int,
        w: Int,
        h: Int
    ) {
        val imageViewWidget = ImageViewWidget(context)
        imageViewWidget.setEbsMode(ebsMode)
        imageViewWidget.setTag(materialId)
        imageViewWidget.setId(materialId)
        imageViewWidget.setType(MaterialType.PICTURE)
        imageViewWidget.setData(data)
        imageViewWidget.setOnWidgetClickListener(this)
        addView(imageViewWidget, w, h, x, y)
    }

    private fun addVideoView(
        start: Int,
        materialId: String,
        data: String,
        x: Int,
        y: Int,
        w: Int,
        h: Int
    ) {
        val videoViewWidget = ExoVideoViewWidget(context)
        videoViewWidget.setEbsMode(ebsMode)
        videoViewWidget.setTag(materialId)
        videoViewWidget.setId(materialId)
        videoViewWidget.setType(MaterialType.VIDEO)
        // Starts playback of the URL built from the stored key, then seeks to start, before the
        // widget is attached.
        videoViewWidget.play(EbsCommon.buildRealUrl(data))
        videoViewWidget.seekTo(start)
        videoViewWidget.setOnWidgetClickListener(this)
        addView(videoViewWidget, w, h, x, y)
    }

    private fun addWebView() {

    }

    private fun addPPT() {

    }

    private fun addOffice() {

    }

    private fun addTextView() {

    }

    private fun addRealHikVisionVideo() {

    }

    //选择回放后进入时间轴对应，的时间点，将播放视图调整到点选位置
    fun updatePlayBackHikVisionVideo(mSelectTime: Long) {
        for (viewBean in mWidgets) {
            val view = viewBean.wrapper
            if (view is HikVisionVideoWidget) {
                view.updatePreviewPlayBack(Date(mSelectTime))
            }
        }
    }

    /**
     * Null device does nothing. One random id links the new widget and its material record in the
     * panel. The time is formatted to whole seconds and parsed back by the private overload, so
     * any milliseconds are dropped.
     */
    fun addPlayBackHikVisionVideo(device: HikvisionDevice?, selectTime: Long) {
        device?.let {
            val time = TimeUtils.millis2String(selectTime, "yyyy-MM-dd HH:mm:ss")
            val id = UUID.randomUUID().toString()
            addPlayBackHikVisionVideo(
                id,
                it.ipAddress,
                it.port.toInt(),
                it.userName,
                it.password,
                it.channel,
                it.deviceName,
                30.dp,
                30.dp,
                HikVisionVideoViewSize.IS_4X3,
                160.dp,
                120.dp,
                time
            )
            addHikVisionMaterialToPatient(it.deviceName, time, it, id)
        }
    }

    /**
     * @param mSelectTime 设置的当前播放时间
     */
    private fun addPlayBackHikVisionVideo(
        materialId: String,
        ip: String,
        port: Int,
        account: String,
        password: String,
        channel: Int,
        deviceName: String?,
        x: Int,
        y: Int,
        typeEnum: HikVisionVideoViewSize,
        w: Int,
        h: Int,
        mSelectTime: String?
    ) {
        // Parses the playback start from the "yyyy-MM-dd HH:mm:ss" text; materials loaded from a
        // case pass their stored beginPlayTime here.
        val selectTime = TimeUtils.string2Millis(mSelectTime, "yyyy-MM-dd HH:mm:ss")
        val videoViewWidget = HikVisionVideoWidget(context)
        videoViewWidget.setEbsMode(ebsMode)
        videoViewWidget.setType(MaterialType.HIK_VISION_PLAYBACK)
        videoViewWidget.setTag(materialId)
        videoViewWidget.setId(materialId)
        videoViewWidget.setName(deviceName)
        videoViewWidget.setOnWidgetClickListener(this)
        // Height is the width times the 4:3 type's value, so the view's proportion comes from
        // typeEnum.
        addView(videoViewWidget, w, (w * typeEnum.value).toInt(), x, y)
        // Playback starts from a posted runnable, so it runs on the UI thread after this call
        // returns and the widget has been added.
        videoViewWidget.post {
            videoViewWidget.doPreviewPlayBack(
                ip,
                port,
                account,
                password,
                channel,
                Date(selectTime)
            )
        }
    }

    /**
     * Returns null when no case is set. Otherwise it refreshes the edit time, takes materials and
     * thumbtacks from the panel (empty lists if none is attached), and recomputes each widget's
     * reference geometry.
     */
    fun getPatientCaseDetails(): PatientCaseDetailsBean? {
        caseInfo?.let {
            it.lastEditTime = TimeUtils.getNowString()
            it.materials = mThumbTackAndMaterialActionPanel?.getMaterials() ?: arrayListOf()
            it.thumbTacks = mThumbTackAndMaterialActionPanel?.getThumbTacks() ?: arrayListOf()
            mWidgets?.forEach { bean ->
                bean.cal1920Axis()
            }
            // Every location in every thumbtack gets its widget's current reference geometry, so
            // after saving, all thumbtacks share one layout per material; locations with no
            // matching widget keep their values.
            it.thumbTacks.forEach { thumbTack ->
                thumbTack.materialLocations.forEach { loc ->
                    val bean = findWidget(loc.materialId)
                    loc.apply {
                        bean?.let {
                            left = it.left1920
                            top = it.top1920
                            width = it.width1920
                            height = it.height1920
                        }
                    }
                }
            }
        }
        Log.i(TAG, "getPatientCaseDetails: ${caseInfo?.id}")
        return caseInfo
    }

    /**
     * Glide loads into a target bound to this view; the failure and clear callbacks are empty, so
     * a failed load keeps the previous background.
     */
    fun changeBackground(imageUri: Uri?, isUpload: Boolean = true) {
        Glide.with(context).load(imageUri).into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@WidgetContainerLayout.setBackgroundDrawable(resource)
                // Only a user-chosen image is uploaded; the stored key the upload returns becomes
                // the case's background.
                if (isUpload) {
                    var absolutePath = UriUtils.uri2File(imageUri).absolutePath
                    upload(absolutePath) {
                        caseInfo?.background = it
                    }
                }
            }

        })
    }

    private fun uuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Builds an opaque colour from the first three entries as red, green, blue; a list with fewer
     * than three entries throws IndexOutOfBoundsException.
     */
    private fun color(colors: ArrayList<Int>): Int {
        return Color.rgb(colors[0], colors[1], colors[2])
    }

    /**
     * Scales from a 1920-wide reference to the screen width and truncates: on a 2400px-wide
     * screen, 960 gives 2400/1920 × 960 = 1200.
     */
    private fun convertX(x1920: Long): Int {
        return (ScreenUtils.getScreenWidth() / 1920.0 * x1920).toInt()
    }

    /**
     * Scales from a 1080-high reference to the screen height and truncates: on a 1600px-high
     * screen, 540 gives 800.
     */
    private fun convertY(y1080: Long): Int {
        return (ScreenUtils.getScreenHeight() / 1080.0 * y1080).toInt()
    }

    /**
     * Same mapping as convertX, applied to a width.
     */
    private fun convertWidth(x1920: Long): Int {
        return (ScreenUtils.getScreenWidth() / 1920.0 * x1920).toInt()
    }

    /**
     * Same mapping as convertY, applied to a height.
     */
    private fun convertHeight(y1080: Long): Int {
        return (ScreenUtils.getScreenHeight() / 1080.0 * y1080).toInt()
    }

    /**
     * Posts to the main thread and adds a 4:3 picture record for the current case to the panel; it
     * does nothing without a case or a panel, and a null name falls back to the default.
     */
    private fun addPictureMaterialToPatient(name: String? = "图片", materialId: String, urls: ArrayList<String>) {
        runMain {
            caseInfo?.let { caseData ->
                mThumbTackAndMaterialActionPanel?.addMaterials(
                    Materials(
                        id = materialId,
                        name = name ?: "图片",
                        urls = urls,
                        patientcaseId = caseData.id,
                        ratio = MaterialRatioType._4x3.value,
                        type = MaterialType.PICTURE.type
                    )
                )
            }
        }
    }

    /**
     * Same as the picture variant but records a video material.
     */
    private fun addVideoMaterialToPatient(name: String? = "视频", materialId: String, urls: ArrayList<String>) {
        runMain {
            caseInfo?.let { caseData ->
                mThumbTackAndMaterialActionPanel?.addMaterials(
                    Materials(
                        id = materialId,
                        name = name ?: "视频",
                        urls = urls,
                        patientcaseId = caseData.id,
                        ratio = MaterialRatioType._4x3.value,
                        type = MaterialType.VIDEO.type
                    )
                )
            }
        }
    }

    /**
     * Records a playback material with the device's address, login and channel, so setPatientInfo
     * can rebuild the widget through addMaterial.
     */
    private fun addHikVisionMaterialToPatient(
        name: String? = "回放",
        beginPlayTime: String,
        device: HikvisionDevice,
        materialId: String
    ) {
        runMain {
            caseInfo?.let { caseData ->
                mThumbTackAndMaterialActionPanel?.addMaterials(
                    Materials(
                        id = materialId,
                        name = name ?: "回放",
                        patientcaseId = caseData.id,
                        ratio = MaterialRatioType._4x3.value,
                        type = MaterialType.HIK_VISION_PLAYBACK.type,
                        ipAddress = device.ipAddress,
                        port = device.port.toInt(),
                        loginName = device.userName,
                        loginPwd = device.password,
                        channel = device.channel,
                        beginPlayTime = beginPlayTime,
                        endPlayTime = beginPlayTime,
                        deviceID = device.deviceId.toString(),
                        deviceName = device.deviceName
                    )
                )
            }
        }
    }

    /**
     * Must be called before setPatientInfo, so the panel gets the case data and the axis gets its
     * pushpin segments.
     */
    fun attach(
        panel: EbsThumbTackAndMaterialActionPanel,
        timeAxis: EBSTimeAxisContainer
    ) {
        mThumbTackAndMaterialActionPanel = panel
        mEBSTimeAxisContainer = timeAxis

        // A time picked on the axis seeks every HikVision playback widget to it.
        mEBSTimeAxisContainer?.setOnTimePickedCallback {
            updatePlayBackHikVisionVideo(it)
        }

        // While the bar moves, the panel follows the time and the matching thumbtack's layout is
        // applied to the widgets.
        mEBSTimeAxisContainer?.setOnBarMoving {
            mThumbTackAndMaterialActionPanel?.setCurrentTime(it)
            handleThumbTackMaterial(it)
        }

        // Removes the deleted id from the case's material list only; the widget is not touched
        // here.
        mThumbTackAndMaterialActionPanel?.setOnMaterialDeleteListener { deleteMaterialId ->
            caseInfo?.let {
                it.materials.removeAll { materials -> materials.id == deleteMaterialId }
            }

        }
        // Clicking a thumbtack moves the time axis to that thumbtack's time.
        mThumbTackAndMaterialActionPanel?.setOnThumbTacksClickListener {
            mEBSTimeAxisContainer?.let { timeAxisContainer ->
                val date = TimeUtils.string2Date(it.time)
                timeAxisContainer.setCurrentTime(date)
            }
        }
    }

    /**
     * Finds the thumbtack whose interval [its time, next tack's time) contains the time and
     * applies it through deal. Each return exits this method, because let and forEachIndexed are
     * inline. Intervals rely on thumbTacks being in ascending time order.
     */
    private fun handleThumbTackMaterial(it: Long) {
        caseInfo?.let { caseData ->
            Log.i("handleThumbTackMaterial", "========================================================================")

            val currentTime = it
            val thumbTacks = caseData.thumbTacks
            val materials = caseData.materials

            if (thumbTacks.isEmpty()) {
                Log.i("handleThumbTackMaterial", "ThumbTacks is empty")
                return
            }

            if (materials.isEmpty()) {
                Log.i("handleThumbTackMaterial", "ThumbTacks is empty")
                return
            }

            thumbTacks.forEachIndexed { index, thumbTacks ->
                val pushpinTimePoint = TimeUtils.string2Millis(thumbTacks.time, "yyyy-MM-dd HH:mm:ss")
                val totalSize = this@WidgetContainerLayout.caseInfo?.thumbTacks?.size ?: 0
                val nowIndex = index + 1
                // The last thumbtack is applied whenever no earlier interval matched, even when
                // the time is before the first tack. With tacks at 10:00, 10:05 and 10:10, the
                // time 10:07 picks 10:05, while 10:12 and 09:00 both pick 10:10.
                if (nowIndex >= totalSize) {
                    Log.i("handleThumbTackMaterial", "当前时间在最后一个图钉后：" + thumbTacks.time)
                    deal(thumbTacks)
                } else {
                    val nextThumbTacks = this@WidgetContainerLayout.caseInfo?.thumbTacks?.get(nowIndex)
                    val nextPushpinTimePoint =
                        TimeUtils.string2Millis(nextThumbTacks?.time, "yyyy-MM-dd HH:mm:ss")
                    if (currentTime in pushpinTimePoint until nextPushpinTimePoint) {
                        Log.i("handleThumbTackMaterial", "==================>当前时间在" + thumbTacks.time + "-" + nextThumbTacks?.time)
                        deal(thumbTacks)
                        return
                    }
                }

            }
        }
    }

    /**
     * Runs on the main thread and, for each widget with a location in this thumbtack, shows or
     * hides it according to the location's isHidden flag.
     */
    private fun deal(
        nowThumbTacks: ThumbTacks
    ) {

        runMain {
            mWidgets?.forEach { view ->
                nowThumbTacks.materialLocations?.forEach { materialLocations ->
                    if (materialLocations.materialId == view.materialId) {
                        view.wrapper.visibility = if (materialLocations.isHidden) {
                            GONE
                        } else {
                            VISIBLE
                        }
                        // In VIEW mode the stored location moves the widget; in any other mode the
                        // widget stays put and its reference geometry is refreshed from where it
                        // is.
                        if (ebsMode == EbsMode.VIEW) {
                            view.setMaterialLocation(materialLocations)
                        } else {
                            view.cal1920Axis()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only PICTURE, VIDEO and HIK_VISION_PLAYBACK create widgets; every other type is ignored.
     */
    private fun addMaterial(
        material: Materials,
        cos: Boolean
    ) {
        val x = convertX(material.left.toLong())
        val y = convertY(material.top.toLong())
        val w = convertWidth(material.width.toLong())
        val h = convertHeight(material.height.toLong())

        when (material.type) {
            MaterialType.UNKNOWN.type -> {

            }
            MaterialType.PICTURE.type -> {
                addImageView(material.id, material.urls, x, y, w, h)
            }
            MaterialType.VIDEO.type -> {
                // Uses only the first URL, so a video with an empty urls list throws
                // NoSuchElementException; loaded videos seek to 1, while newly picked ones seek to
                // 0.
                addVideoView(1, material.id, material.urls.first(), x, y, w, h)
            }
            MaterialType.HIK_VISION_PLAYBACK.type -> {
                addPlayBackHikVisionVideo(
                    material.id,
                    material.ipAddress,
                    material.port,
                    material.loginName,
                    material.loginPwd,
                    material.channel,
                    material.deviceName,
                    x,
                    y,
                    HikVisionVideoViewSize.IS_4X3,
                    w,
                    h,
                    material.beginPlayTime
                )
            }

            MaterialType.HIK_VISION_REAL.type -> {

            }
            MaterialType.TEXT.type -> {

            }
            MaterialType.DICOM.type -> {

            }
            MaterialType.MOSAIC.type -> {

            }
            MaterialType.PPT.type -> {

            }

            MaterialType.WORD.type -> {

            }

            MaterialType.EXCEL.type -> {

            }

            MaterialType.LOCAL_PLAYBACK.type -> {

            }
        }
    }

    /**
     * Stores the case, hands it to the panel, and rebuilds the axis's pushpin segments in the
     * order the case lists its thumbtacks.
     */
    fun setPatientInfo(case: PatientCaseDetailsBean) {
        caseInfo = case
        logger("PatientInfo: ${case.id}")
        mThumbTackAndMaterialActionPanel?.addData(case)

        val pushpinSegments = arrayListOf<PushpinSegment>()
        for (thumb in case.thumbTacks) {
            val segment = PushpinSegment()
            segment.setTime(thumb.time)
            segment.setName(thumb.name)
            pushpinSegments.add(segment)
        }
        mEBSTimeAxisContainer?.addPushpinSegment(pushpinSegments)
        // With no thumbtacks the axis starts at the current time; otherwise it starts at the first
        // thumbtack's time.
        if (pushpinSegments.isEmpty()) {
            mEBSTimeAxisContainer?.setCurrentTime(TimeUtils.getNowDate())
        } else {
            mEBSTimeAxisContainer?.setCurrentTime(TimeUtils.string2Date(pushpinSegments.first().time))
        }


        case.background?.let {
            // The background is downloaded and applied with isUpload = false, so the stored
            // background is not uploaded again.
            download(it) { file ->
                changeBackground(UriUtils.file2Uri(File(file)), false)
            }
        }
        case.materials?.let {
            it.forEach { materials ->
                addMaterial(materials, false)
            }
        }
    }

    /**
     * Stops both video widget types before the views are dropped; caseInfo, ebsMode and the
     * attached panel and axis are kept.
     */
    fun clear() {
        mWidgets.forEach { widget ->
            val view = widget.wrapper
            if (view is HikVisionVideoWidget) {
                view.stop()
            }
            if (view is ExoVideoViewWidget) {
                view.stop()
            }
        }
        mWidgets.clear()
        removeAllViewsInLayout()
        removeAllViews()
    }

    /**
     * A new random id links the widget and its material record. Pictures start at 45dp and videos
     * at 36dp, both 160x120dp; other file types add nothing.
     */
    fun addMaterial(materialPick: MaterialPick) {
        val materialId = uuid()
        if (materialPick.fileType == MaterialType.PICTURE) {
            addImageView(
                materialId,
                mutableListOf(materialPick.cosKsy),
                45.dp,
                45.dp,
                160.dp,
                120.dp
            )
            addPictureMaterialToPatient(materialPick.fileName, materialId, arrayListOf(materialPick.cosKsy))
        } else if (materialPick.fileType == MaterialType.VIDEO) {
            addVideoView(
                0,
                materialId,
                materialPick.cosKsy,
                36.dp,
                36.dp,
                160.dp,
                120.dp
            )
            addVideoMaterialToPatient(materialPick.fileName, materialId, arrayListOf(materialPick.cosKsy))
        }
    }

    /**
     * Takes a snapshot of each widget's layout rectangle in pixels, ignoring scale and
     * translation, plus a hidden flag for anything not VISIBLE; getPatientCaseDetails later
     * replaces these pixel values with reference-space ones.
     */
    private fun buildMaterialLocations(): MutableList<MaterialLocations> {
        val result = arrayListOf<MaterialLocations>()
        for (w in mWidgets) {
            result.add(
                MaterialLocations(
                    w.wrapper.materialId,
                    uuid(),
                    w.wrapper.materialId,
                    w.wrapper.left.toDouble(),
                    w.wrapper.top.toDouble(),
                    w.wrapper.width.toDouble(),
                    w.wrapper.height.toDouble(),
                    w.wrapper.visibility != VISIBLE
                )
            )
        }
        return result
    }

    /**
     * Needs both a case and an attached axis; the tack takes the axis's current time to whole
     * seconds and the current widget layout, and is added to the panel and shown as a pushpin
     * segment.
     */
    fun addThumbTack(title: String) {
        caseInfo?.let {
            mEBSTimeAxisContainer?.let { timeAxisContainer ->
                val time = TimeUtils.millis2String(timeAxisContainer.currentTime, "yyyy-MM-dd HH:mm:ss")
                val thumbTack = ThumbTacks(
                    id = uuid(),
                    patientcaseId = it.id,
                    time = time,
                    name = title,
                    createTime = TimeUtils.getNowString(),
                    materialLocations = buildMaterialLocations()
                )
                mThumbTackAndMaterialActionPanel?.addThumbTack(thumbTack)
                val segment = PushpinSegment()
                segment.setTime(time)
                segment.setName(title)
                timeAxisContainer.addPushpinSegment(segment)
            }

        }
    }

    override fun onOnLongClick(v: View) {

    }

}
