/*
 * Shows a patient case's materials (pictures, videos and Hikvision playback streams) as draggable,
 * resizable child views, and keeps the case's material and thumbtack records in step with those
 * views. Each child view's tag holds its material id, and that tag is how every listener and
 * lookup here matches a view to a record. attach wires the action panel's edit, delete and click
 * callbacks and the time axis's callbacks into this view. setPatientInfo then loads the case's
 * lists, fills the panel and axis if they are attached, and fetches the background. Moving the
 * time bar creates any missing views and applies the layout saved in the thumbtack whose time
 * range holds the current time, and getPatientCaseDetails writes the live lists back into
 * caseInfo.
 */
package com.android.xg.sdk.ebs

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.view.children
import com.android.xg.sdk.EbsCommon
import com.android.xg.sdk.R
import com.android.xg.sdk.ebs.bean.MaterialLocations
import com.android.xg.sdk.ebs.bean.MaterialPick
import com.android.xg.sdk.ebs.bean.MaterialType
import com.android.xg.sdk.ebs.bean.Materials
import com.android.xg.sdk.ebs.bean.PatientCaseDetailsBean
import com.android.xg.sdk.ebs.bean.ThumbTacks
import com.android.xg.sdk.ebs.bean.toHikVisionMaterial
import com.android.xg.sdk.ebs.bean.toPictureMaterial
import com.android.xg.sdk.ebs.bean.toVideoMaterial
import com.android.xg.sdk.ebs.widget.ExoVideoViewWidget
import com.android.xg.sdk.ebs.widget.HikVisionVideoWidget
import com.android.xg.sdk.ebs.widget.ImageViewWidget
import com.android.xg.sdk.model.HikvisionDevice
import com.android.xg.sdk.timeseek.PushpinSegment
import com.android.xg.sdk.download
import com.android.xg.sdk.toJson
import com.android.xg.sdk.upload
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.utils.runMain
import com.telnono.arch.utils.TimeUtils
import com.telnono.arch.utils.UriUtils
import java.io.File
import java.util.Date

class WidgetContainerLayout2(context: Context, attrs: AttributeSet? = null) :
    ResizeAndDragViewGroup(context, attrs) {
    private val TAG = "WidgetContainerLayout"
    private var mThumbTackAndMaterialActionPanel: EbsThumbTackAndMaterialActionPanel? = null
    private var mEBSTimeAxisContainer: EBSTimeAxisContainer? = null
    /**
     * setPatientInfo replaces this with caseInfo's thumbTacks list, and addThumbTack appends to
     * it.
     */
    private var thumbTacks: MutableList<ThumbTacks> = mutableListOf()
    /**
     * setPatientInfo replaces this with caseInfo's materials list; the add and delete paths below
     * change it in place.
     */
    private var materials: MutableList<Materials> = mutableListOf()
    /**
     * The widget factories read this only when a widget is created; setEbsMode does not pass a new
     * mode on to widgets that already exist.
     */
    private var ebsMode = EbsMode.VIEW
    var caseInfo: PatientCaseDetailsBean? = null

    init {
        setBackgroundResource(R.drawable.icon_ebs_background)
        // After a drag, copies the moved view's bounds into the material whose id equals the
        // view's tag, and into that material's location in every thumbtack, not just the current
        // one. For example, dragging the view tagged "m1" to left 120 sets m1.left and each tack's
        // m1 location left to 120.0.
        setOnLocationMoveListener {
            materials.forEach { material ->
                if (it.tag.toString() == material.id) {
                    material.left = it.left.toDouble()
                    material.top = it.top.toDouble()
                    material.width = it.width.toDouble()
                    material.height = it.height.toDouble()
                }
            }
            thumbTacks.forEach { thumbTack ->
                thumbTack.materialLocations.forEach { materialLocation ->
                    if (materialLocation.materialId == it.tag.toString()) {
                        materialLocation.top = it.top.toDouble()
                        materialLocation.left = it.left.toDouble()
                        materialLocation.width = it.width.toDouble()
                        materialLocation.height = it.height.toDouble()
                    }
                }
            }
        }
        // Does the same two-step bounds copy as the move listener, so the material and all of its
        // thumbtack locations end up with the resized geometry.
        setOnResizeListener {
            materials.forEach { material ->
                if (it.tag.toString() == material.id) {
                    material.left = it.left.toDouble()
                    material.top = it.top.toDouble()
                    material.width = it.width.toDouble()
                    material.height = it.height.toDouble()
                }
            }
            thumbTacks.forEach { thumbTack ->
                thumbTack.materialLocations.forEach { materialLocation ->
                    if (materialLocation.materialId == it.tag.toString()) {
                        materialLocation.top = it.top.toDouble()
                        materialLocation.left = it.left.toDouble()
                        materialLocation.width = it.width.toDouble()
                        materialLocation.height = it.height.toDouble()
                    }
                }
            }
        }
        // Selection changes are only passed to the panel; nothing is stored here.
        setOnSelectListener { id, isSelected ->
            mThumbTackAndMaterialActionPanel?.setMaterialSelected(id, isSelected)
        }
    }

    /**
     * VIEW turns off both dragging and resizing; every other mode turns both on.
     */
    fun setEbsMode(mode: EbsMode){
        ebsMode = mode
        if(ebsMode == EbsMode.VIEW){
            enableDraggable(false)
            enableResize(false)
        }else{
            enableDraggable(true)
            enableResize(true)
        }
    }

    private fun logger(msg: String) {
        Log.i(TAG, msg)
    }


    /**
     * Appends the url to the record and to the widget only when the widget's tag matches a
     * material id; with no match, nothing changes.
     */
    private fun addPictureToPictureMaterial(selectChildView: ImageViewWidget, url: String) {
        materials.forEach { material ->
            if (selectChildView.tag == material.id) {
                material.urls += url
                selectChildView.addData(url)
            }
        }
    }

    /**
     * The tag is set to material.id so the move, resize and delete paths can find this view's
     * record.
     */
    private fun addImageView(material: Materials) {
        ImageViewWidget(context).apply {
            setEbsMode(this@WidgetContainerLayout2.ebsMode)
            tag = material.id
            setId(material.id)
            setType(MaterialType.PICTURE)
            setData(material.urls)
            addChildView(this, material.width, material.height, material.left, material.top)
        }
    }

    /**
     * Plays the first url only, so a material with an empty urls list makes first() throw; seek is
     * passed straight to the player.
     */
    private fun addVideoView(seek: Int, material: Materials) {
        ExoVideoViewWidget(context).apply {
            setEbsMode(this@WidgetContainerLayout2.ebsMode)
            tag = material.id
            setId(material.id)
            setType(MaterialType.VIDEO)
            play(EbsCommon.buildRealUrl(material.urls.first()))
            seekTo(seek)
            addChildView(this, material.width, material.height, material.left, material.top)
        }
    }

    /**
     * The playback start time is parsed from the "yyyy-MM-dd HH:mm:ss" string. The widget's id
     * comes from material.materialId, while its tag comes from material.id.
     */
    private fun addPlayBackHikVisionVideo(material: Materials, currentTime: String?) {
        val currentTimeMillis = TimeUtils.string2Millis(currentTime, "yyyy-MM-dd HH:mm:ss")
        HikVisionVideoWidget(context).apply {
            setEbsMode(this@WidgetContainerLayout2.ebsMode)
            setType(MaterialType.HIK_VISION_PLAYBACK)
            tag = material.id
            setId(material.materialId)
            setName(material.deviceName)
            addChildView(this, material.width, material.height, material.left, material.top)
            // Playback is queued with post, so it starts only after addChildView has run and the
            // current call has returned.
            post {
                doPreviewPlayBack(
                    material.ipAddress,
                    material.port,
                    material.loginName,
                    material.loginPwd,
                    material.channel,
                    Date(currentTimeMillis)
                )
            }
        }
    }

    /**
     * Moves every Hikvision playback widget to the same picked time.
     */
    private fun updatePlayBackHikVisionVideo(currentTime: Long) {
        children.forEach {
            if (it is HikVisionVideoWidget) {
                it.updatePreviewPlayBack(Date(currentTime))
            }
        }
    }

    /**
     * Applies one thumbtack's saved layout: each child whose tag matches a location's materialId
     * gets that location's visibility and bounds. Children the tack has no location for keep their
     * current state.
     */
    private fun deal(nowThumbTacks: ThumbTacks) {
        runMain {
            children.forEach {
                nowThumbTacks.materialLocations.forEach { materialLocation ->
                    if (materialLocation.materialId == it.tag) {
                        logger("图钉里的坐标：left: ${materialLocation.left}, top: ${materialLocation.top}")
                        it.visibility = if(materialLocation.isHidden) View.GONE else View.VISIBLE
                        changeChildView(
                            materialLocation.materialId,
                            materialLocation.width,
                            materialLocation.height,
                            materialLocation.left,
                            materialLocation.top
                        )
                    }
                }
            }
        }
    }

    private fun handleThumbTackMaterial(currentTime: Long) {
        runMain {
            // This runs on every bar move and adds a view for each material that has none yet
            // before the tack layout is applied. Materials whose type has no branch in addMaterial
            // get no view here.
            materials.forEach { material ->
                if (children.none { it.tag == material.id }) {
                    addMaterial(material, false)
                }
                findChildView(material.id)?.run {
                    visibility = if(material.isHidden) View.GONE else View.VISIBLE
                }
            }
            // Tacks are checked in list order, with no sorting, and matched against the next
            // entry's time in caseInfo.thumbTacks. Example with tacks at 10:00, 10:10 and 10:20
            // and a current time of 10:15: index 0 fails, index 1 matches and returns. At 09:55 or
            // 10:25 no range matches, so the last tack is applied.
            thumbTacks.forEachIndexed { index, thumbTack ->
                val thumbTackTime =
                    TimeUtils.string2Millis(thumbTack.time, "yyyy-MM-dd HH:mm:ss")
                // The last index always reaches deal without a time check. If caseInfo is null,
                // the size is 0, so every tack is passed to deal in turn.
                if (index + 1 >= caseInfo?.thumbTacks?.size ?: 0) {
                    deal(thumbTack)
                } else {
                    val nextThumbTackTime = TimeUtils.string2Millis(
                        caseInfo?.thumbTacks?.get(index + 1)?.time,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    if (thumbTackTime <= currentTime && currentTime < nextThumbTackTime) {
                        deal(thumbTack)
                        return@runMain
                    }
                }
            }
        }
    }

    /**
     * Only HIK_VISION_PLAYBACK, VIDEO and PICTURE create views; every other type, and any unlisted
     * type value, adds nothing. Restored videos seek to 1, and playback material starts at its
     * beginPlayTime.
     */
    private fun addMaterial(material: Materials, isHidden: Boolean) {
        when (material.type) {
            MaterialType.UNKNOWN.type, MaterialType.HIK_VISION_REAL.type -> {
                //海康威视视频
            }
            MaterialType.HIK_VISION_PLAYBACK.type -> {
                addPlayBackHikVisionVideo(material, material.beginPlayTime)
            }
            MaterialType.LOCAL_PLAYBACK.type -> {
                //本地回放视频

            }
            MaterialType.DICOM.type -> {

            }
            MaterialType.VIDEO.type -> {//本地视频
                addVideoView(1, material)
            }
            MaterialType.PICTURE.type -> {
                addImageView(material)
            }
            MaterialType.WORD.type, MaterialType.PPT.type, MaterialType.EXCEL.type, MaterialType.TEXT.type, MaterialType.MOSAIC.type -> {

            }
        }
    }

    /**
     * Stores the panel and time axis and registers the callbacks that route their events into this
     * view; setPatientInfo skips both while they are still null.
     */
    fun attach(
        panel: EbsThumbTackAndMaterialActionPanel,
        timeAxis: EBSTimeAxisContainer
    ) {
        mThumbTackAndMaterialActionPanel = panel
        mEBSTimeAxisContainer = timeAxis
        mEBSTimeAxisContainer?.apply {
            setOnTimePickedCallback {
                updatePlayBackHikVisionVideo(it)
            }
            // Each bar move updates the panel's time first, then rebuilds the views and applies
            // the matching thumbtack's layout.
            setOnBarMoving {
                this@WidgetContainerLayout2.mThumbTackAndMaterialActionPanel?.setCurrentTime(it)
                handleThumbTackMaterial(it)
            }
        }

        mThumbTackAndMaterialActionPanel?.apply {
            setOnThumbTacksEditListener { thumbTackId, content ->
                thumbTacks.forEach {
                    if (it.id == thumbTackId) {
                        it.name = content
                    }
                }
            }
            setOnMaterialEditListener { materialId, content ->
                materials.forEach {
                    if (it.id == materialId) {
                        it.name = content
                    }
                }
            }
            // Removes the view and the record together; removeIf returns true only for the
            // matching id, so other materials stay.
            setOnMaterialDeleteListener {
                materials.removeIf { material ->
                    if (material.id == it) {
                        removeChildView(it)
                        true
                    } else {
                        false
                    }
                }
            }
            // Only the thumbtack record is dropped here.
            setOnThumbTacksDeleteListener {
                thumbTacks.removeIf { thumbTack ->
                    thumbTack.id == it
                }

            }
            // Parses the tack's time with string2Date's default pattern and moves the axis to it.
            setOnThumbTacksClickListener {
                mEBSTimeAxisContainer?.apply {
                    val date = TimeUtils.string2Date(it.time)
                    setCurrentTime(date)
                }
            }
        }
    }

    /**
     * Loads the image with Glide and sets it as the background; when isUpload is true, it uploads
     * the file and stores the result in caseInfo.background. The failure and clear callbacks are
     * empty, so a failed load leaves the old background in place.
     */
    fun changeBackground(imageUri: Uri, isUpload: Boolean = true) {
        Glide.with(context)
            .load(imageUri)
            .into(object : CustomViewTarget<View, Drawable>(this@WidgetContainerLayout2) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    this@WidgetContainerLayout2.setBackgroundDrawable(resource)
                    if (isUpload) {
                        upload(UriUtils.uri2File(imageUri).absolutePath) {
                            caseInfo?.background = it
                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                }

            })
    }

    fun setPatientInfo(
        caseInfo: PatientCaseDetailsBean
    ) {
        this@WidgetContainerLayout2.caseInfo = caseInfo

        // These assignments make the add, edit and delete paths work on the case's own lists.
        materials = caseInfo.materials
        thumbTacks = caseInfo.thumbTacks
        logger("setPatientCaseDetails: ${this@WidgetContainerLayout2.caseInfo?.id}")

        mThumbTackAndMaterialActionPanel?.apply {
            addData(caseInfo)
        }
        // Builds one pushpin per thumbtack, then puts the axis at the first tack's time, or at the
        // current date when the case has no tacks.
        mutableListOf<PushpinSegment>().apply {
            caseInfo.thumbTacks.forEach {
                add(PushpinSegment().apply {
                    time = it.time
                    name = it.name
                })
            }
            mEBSTimeAxisContainer?.addPushpinSegment(this)
            if (isEmpty()) {
                mEBSTimeAxisContainer?.setCurrentTime(TimeUtils.getNowDate())
            } else {
                mEBSTimeAxisContainer?.setCurrentTime(
                    TimeUtils.string2Date(first().time)
                )
            }
        }
        // The saved background is downloaded and applied with isUpload false, so loading a case
        // does not upload it again.
        this@WidgetContainerLayout2.caseInfo?.background?.apply {
            download(this) {
                changeBackground(UriUtils.file2Uri(File(it)), false)
            }
        }
    }

    /**
     * Returns null when no case has been loaded; otherwise it stamps lastEditTime and puts the
     * current lists back on caseInfo.
     */
    fun getPatientCaseDetails(): PatientCaseDetailsBean? {
        return caseInfo?.apply {
            lastEditTime = TimeUtils.getNowString()
            materials = this@WidgetContainerLayout2.materials
            thumbTacks = this@WidgetContainerLayout2.thumbTacks
        }.also {
            logger("getPatientCaseDetails: ${it?.id}")
        }
    }

    /**
     * Does nothing unless both a case and a time axis are present. Inside apply, currentTime first
     * reads the axis's time in milliseconds, and the local val then shadows it with the formatted
     * string.
     */
    fun addThumbTack(title: String) {
        caseInfo?.run {
            mEBSTimeAxisContainer?.apply {
                val currentTime =
                    TimeUtils.millis2String(currentTime, "yyyy-MM-dd HH:mm:ss")
                val thumbTackId = uuid()
                // The new tack saves a snapshot of where every child is now, taken with
                // buildMaterialLocations.
                ThumbTacks(
                    materialLocations = buildMaterialLocations(thumbTackId),
                    id = thumbTackId,
                    patientcaseId = this@run.id,
                    time = currentTime,
                    name = title,
                    createTime = TimeUtils.getNowString()
                ).apply {
                    this@WidgetContainerLayout2.thumbTacks.add(this)
                    mThumbTackAndMaterialActionPanel?.addThumbTack(this)
                    addPushpinSegment(PushpinSegment().apply {
                        time = currentTime
                        name = title
                    })
                }
            }
        }
    }

    /**
     * Formats selectTime as the material's start time. It then adds the material to the panel, the
     * list and the view, in that order, and does nothing when the case or the device is null.
     */
    fun addPlayBackHikVisionMaterial(device: HikvisionDevice?, selectTime: Long) {
        caseInfo?.run {
            val currentTime =
                TimeUtils.millis2String(
                    selectTime,
                    "yyyy-MM-dd HH:mm:ss"
                )
            device?.let {
                device.toHikVisionMaterial(
                    id,
                    currentTime
                ).apply {
                    mThumbTackAndMaterialActionPanel?.addMaterials(this)
                    this@WidgetContainerLayout2.materials.add(this)
                    addPlayBackHikVisionVideo(this, currentTime)
                }
            }
        }
    }

    /**
     * Adds one location per child, hidden ones included; isHidden is true for both INVISIBLE and
     * GONE. The material id is the tag's string form, so a child with a null tag is recorded as
     * "null".
     */
    private fun buildMaterialLocations(thumbTackId: String): MutableList<MaterialLocations> {
        val materialLocations = mutableListOf<MaterialLocations>()
        children.forEach { view ->
            view.run {
                materialLocations.add(
                    MaterialLocations(
                        uuid(),
                        thumbTackId,
                        tag.toString(),
                        left.toDouble(),
                        top.toDouble(),
                        width.toDouble(),
                        height.toDouble(),
                        visibility != View.VISIBLE
                    )
                )
            }
        }
        return materialLocations
    }

    /**
     * Needs a loaded case. A picked picture is appended to the selected view when that view is an
     * ImageViewWidget; with no selection, or any other selected view, the picture becomes a new
     * material. Videos always become a new material starting at seek 0, and other file types are
     * ignored.
     */
    fun addMaterial(materialPick: MaterialPick) {
        caseInfo?.run {
            when {
                materialPick.fileType == MaterialType.PICTURE -> {
                    val selectChildView = findSelectChildView()
                    if (selectChildView == null) {
                        //添加一张图片到白板
                        materialPick.toPictureMaterial(
                            id
                        ).apply {
                            mThumbTackAndMaterialActionPanel?.addMaterials(this)
                            this@WidgetContainerLayout2.materials.add(this)
                            addImageView(this)
                        }
                    } else if (selectChildView is ImageViewWidget) {
                        //添加一张图片到图片
                        addPictureToPictureMaterial(selectChildView, materialPick.cosKsy)
                    } else {
                        //添加一张图片到白板
                        materialPick.toPictureMaterial(
                            id
                        ).apply {
                            mThumbTackAndMaterialActionPanel?.addMaterials(this)
                            this@WidgetContainerLayout2.materials.add(this)
                            addImageView(this)
                        }
                    }
                }
                materialPick.fileType == MaterialType.VIDEO -> {
                    materialPick.toVideoMaterial(id).apply {
                        mThumbTackAndMaterialActionPanel?.addMaterials(this)
                        this@WidgetContainerLayout2.materials.add(this)
                        addVideoView(0, this)
                    }
                }
            }
        }
    }

}
