/*
 * A collapsible panel that shows two swipeable lists, thumbtacks and materials, and keeps them in
 * sync with host callbacks and a playback time. Each list holds a blank String placeholder at
 * index 0 followed by the real beans, and both binders, click handlers and setCurrentTime depend
 * on that offset. Visibility is decided only in toggle, from the shared mode and extend flags;
 * setEbsMode, show, dismiss and the shrink button just change those flags and call it. A lazily
 * built Interval collapses the panel after EbsCommon.panelTimeout seconds, show resets it, and
 * detaching from the window stops it.
 */
package com.android.xg.sdk.ebs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.android.xg.sdk.EbsCommon
import com.android.xg.sdk.R
import com.android.xg.sdk.databinding.ItemEbsMaterialBinding
import com.android.xg.sdk.databinding.ItemEbsThumbTackBinding
import com.android.xg.sdk.databinding.LayoutEbsActionThumbtackMaterialBinding
import com.android.xg.sdk.ebs.bean.Materials
import com.android.xg.sdk.ebs.bean.PatientCaseDetailsBean
import com.android.xg.sdk.ebs.bean.ThumbTacks
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnono.androidx.showEditViewDialog
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.interval.Interval
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.TimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Both constructor parameters are passed to RelativeLayout, so the panel can be inflated from XML
 * as well as built in code.
 */
class EbsThumbTackAndMaterialActionPanel(
        context: Context,
        attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {

    /**
     * Starts as VIEW, so the toggle run by show() in init lays out the view-only form until
     * setEbsMode switches it.
     */
    private var mode: EbsMode = EbsMode.VIEW

    /**
     * Expanded-or-collapsed flag read by toggle; its first value comes from EbsCommon.extend, and
     * the shrink button, show and dismiss overwrite it.
     */
    private var extend = EbsCommon.extend

    /**
     * Lazy so the Interval is only built when init first starts it; the subscriber ignores a tick
     * value of 0 and dismisses the panel on any other tick.
     */
    private val interval by lazy {
        Interval(EbsCommon.panelTimeout, TimeUnit.SECONDS).subscribe {
            if (it == 0L)
                return@subscribe
            dismiss()
        }
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout the first time the binding is touched.
     */
    private val binding: LayoutEbsActionThumbtackMaterialBinding by lazy {
        LayoutEbsActionThumbtackMaterialBinding
                .inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Starting the interval first and calling show() after the listeners are set means the
        // countdown begins at construction and is reset as soon as the panel expands.
        interval.start()
        // Tab 0 shows the thumbtack list and tab 1 the material list; any other position falls
        // back to thumbtacks, so exactly one list is visible after a selection.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        binding.rvThumbTack.visibility = View.VISIBLE
                        binding.rvMaterial.visibility = View.GONE
                    }
                    1 -> {
                        binding.rvThumbTack.visibility = View.GONE
                        binding.rvMaterial.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.rvThumbTack.visibility = View.VISIBLE
                        binding.rvMaterial.visibility = View.GONE
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }

        })
        // Sets extend to true and runs toggle before the adapters exist; toggle only touches view
        // visibility, so the empty lists are fine here.
        show()

        binding.rvThumbTack.linear().setup {
            // The String type binds the blank placeholder at index 0 to the same row layout as
            // real thumbtacks, so it renders as an empty, non-swipeable row.
            addType<String> { R.layout.item_ebs_thumb_tack }
            addType<ThumbTacks> { R.layout.item_ebs_thumb_tack }
            // Rows are recycled, so every row, including the placeholder, is first reset to no
            // swipe, a hidden edit icon, empty texts and the default colour. The block below
            // turns these back on only for real thumbtacks.
            onBind {
                getBinding<ItemEbsThumbTackBinding>()?.run {
                    swipeMenuLayoutThumbTack.isSwipeEnable = false
                    ivItemEditThumbTack.visibility = View.INVISIBLE
                    tvThumbTackTime.text = ""
                    tvThumbTackDescription.text = ""
                    tvThumbTackTime.setTextColor(getColor(com.telnono.arch.R.color.color_whitesmoke))
                    tvThumbTackDescription.setTextColor(getColor(com.telnono.arch.R.color.color_whitesmoke))
                }

                getBinding<ItemEbsThumbTackBinding>()?.run {
                    // Only real thumbtacks reach this block; a selected one is drawn in the
                    // selection colour that setCurrentTime drives through isSelected.
                    getModelOrNull<ThumbTacks>()?.let { model ->
                        ivItemEditThumbTack.visibility = View.VISIBLE
                        if (model.isSelected) {
                            tvThumbTackTime.setTextColor(getColor(R.color.color_ebs_select_item))
                            tvThumbTackDescription.setTextColor(getColor(R.color.color_ebs_select_item))
                        } else {
                            tvThumbTackTime.setTextColor(getColor(com.telnono.arch.R.color.color_whitesmoke))
                            tvThumbTackDescription.setTextColor(getColor(com.telnono.arch.R.color.color_whitesmoke))
                        }
                        swipeMenuLayoutThumbTack.isSwipeEnable = true
                        tvItemEditThumbTack.visibility = View.GONE
                        // The stored time is parsed with the full date pattern and shown as time
                        // of day only, for example "2023-01-01 10:05:30" shows as 10:05:30.
                        tvThumbTackTime.text = TimeUtils.date2String(
                                Date(TimeUtils.string2Millis(model.time, "yyyy-MM-dd HH:mm:ss")),
                                "HH:mm:ss");
                        tvThumbTackDescription.text = model.name
                    }
                }
            }

            // Each handler resolves the tapped row to its model by checking headers, then footers,
            // then models shifted by headerCount; the cast returns null for the placeholder, so
            // tapping it does nothing.
            onClick(R.id.item_parent_thumb_tack) {
                ((if (isHeader(layoutPosition)) {
                    headers[layoutPosition]
                } else if (isFooter(layoutPosition)) {
                    footers[layoutPosition - headerCount - modelCount]
                } else {
                    models?.getOrNull(layoutPosition - headerCount)
                }) as? ThumbTacks)?.apply {
                    onThumbTacksClickListener?.invoke(this)
                }
            }

            // The text edit button is set GONE for every real row in onBind and this handler is
            // empty; editing goes through the icon handler below.
            onClick(R.id.tv_item_edit_thumb_tack) {
            }
            onClick(R.id.tv_item_delete_thumb_tack) {
                ((if (isHeader(layoutPosition)) {
                    headers[layoutPosition]
                } else if (isFooter(layoutPosition)) {
                    footers[layoutPosition - headerCount - modelCount]
                } else {
                    models?.getOrNull(layoutPosition - headerCount)
                }) as? ThumbTacks)?.apply {
                    // The host is told the id first, then the row is removed from the adapter's
                    // list at layoutPosition and the removal is animated.
                    onThumbTacksDelete?.invoke(this.id)
                    binding.rvThumbTack.mutable.removeAt(layoutPosition)
                    binding.rvThumbTack.bindingAdapter.notifyItemRemoved(layoutPosition)
                }
            }
            onClick(R.id.iv_item_edit_thumb_tack) {
                ((if (isHeader(layoutPosition)) {
                    headers[layoutPosition]
                } else if (isFooter(layoutPosition)) {
                    footers[layoutPosition - headerCount - modelCount]
                } else {
                    models?.getOrNull(layoutPosition - headerCount)
                }) as? ThumbTacks)?.apply {
                    // Editing only reports the id and new name to the host and rebinds the row;
                    // the row text comes from model.name, which this block does not assign.
                    showEditViewDialog(title = "编辑图钉", hint = "请输入图钉名称"){
                        // An empty name is rejected with a toast and the callback returns false; a
                        // non-empty one is passed on and the callback returns true.
                        if (it.isEmpty()) {
                            toast("图钉名称不能为空")
                            return@showEditViewDialog false
                        }
                        onThumbTacksEdit?.invoke(this.id, it)
                        this@setup.notifyItemChanged(layoutPosition)
                        true
                    }
                }
            }
        }
        // Same layout scheme as the thumbtack list: a blank String placeholder first, then
        // Materials beans bound to the same row layout.
        binding.rvMaterial.linear().setup {
            addType<String> { R.layout.item_ebs_material }
            addType<Materials> { R.layout.item_ebs_material }
            // Recycled rows are cleared first so the placeholder row never keeps a swipe menu,
            // icon, type label or colour from a material bound earlier.
            onBind {
                getBinding<ItemEbsMaterialBinding>()?.run {
                    swipeMenuLayoutMaterial.isSwipeEnable = false
                    ivItemEditMaterial.visibility = View.INVISIBLE
                    tvMaterialType.text = ""
                    tvMaterialName.text = ""
                    tvMaterialName.setTextColor(getColor(com.telnono.arch.R.color.color_whitesmoke))
                }
                getBinding<ItemEbsMaterialBinding>()?.run {
                    getModelOrNull<Materials>()?.let { model ->
                        ivItemEditMaterial.visibility = View.VISIBLE
                        swipeMenuLayoutMaterial.isSwipeEnable = true
                        tvItemEditMaterial.visibility = View.GONE
                        if (model.isSelected) {
                            tvMaterialName.setTextColor(getColor(R.color.color_ebs_select_item))
                        } else {
                            tvMaterialName.setTextColor(getColor(com.telnono.arch.R.color.color_whitesmoke))
                        }
                        // Type codes 1 to 11 each map to a fixed label; any other code, including
                        // 0 or negative values, gets the fallback label.
                        tvMaterialType.text = when (model.type) {
                            1 -> {
                                "海康回放素材"
                            }
                            2 -> {
                                "海康实时素材"
                            }
                            3 -> {
                                "Dicom"
                            }
                            4 -> {
                                "视频"
                            }
                            5 -> {
                                "图片"
                            }
                            6 -> {
                                "word"
                            }
                            7 -> {
                                "ppt"
                            }
                            8 -> {
                                "excel"
                            }
                            9 -> {
                                "文字"
                            }
                            10 -> {
                                "马赛克"
                            }
                            11 -> {
                                "本地回放素材"
                            }
                            else -> {
                                "未知"
                            }
                        }
                        tvMaterialName.text = model.name

                    }
                }
            }
            // Like the thumbtack text edit button, this view is hidden for real rows and the
            // handler is empty.
            onClick(R.id.tv_item_edit_material) {

            }
            // Mirrors thumbtack deletion: the host gets the material id, then the row is removed
            // locally without waiting for any result.
            onClick(R.id.tv_item_delete_material) {
                ((if (isHeader(layoutPosition)) {
                    headers[layoutPosition]
                } else if (isFooter(layoutPosition)) {
                    footers[layoutPosition - headerCount - modelCount]
                } else {
                    models?.getOrNull(layoutPosition - headerCount)
                }) as? Materials)?.apply {
                    onMaterialDelete?.invoke(this.id)
                    binding.rvMaterial.mutable.removeAt(layoutPosition)
                    binding.rvMaterial.bindingAdapter.notifyItemRemoved(layoutPosition)
                }

            }
            // Mirrors thumbtack editing: empty names are refused, and a valid one goes to
            // onMaterialEdit with the material id before the row is rebound.
            onClick(R.id.iv_item_edit_material) {
                ((if (isHeader(layoutPosition)) {
                    headers[layoutPosition]
                } else if (isFooter(layoutPosition)) {
                    footers[layoutPosition - headerCount - modelCount]
                } else {
                    models?.getOrNull(layoutPosition - headerCount)
                }) as? Materials)?.apply {
                    showEditViewDialog(title = "编辑素材", hint = "请输入素材名称"){
                        if (it.isEmpty()) {
                            toast("素材名称不能为空")
                            return@showEditViewDialog false
                        }
                        onMaterialEdit?.invoke(this.id, it)
                        this@setup.notifyItemChanged(layoutPosition)
                        true
                    }
                }
            }
        }
        // Flips extend and re-applies visibility; it does not call show, so the auto-dismiss
        // countdown is not reset by this button.
        binding.llEbsActionPanelShrink.onClick {
            extend = !extend
            toggle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the auto-dismiss countdown so it no longer calls dismiss once the panel is off
        // screen.
        interval.stop()
    }

    /**
     * In EDIT mode an expanded panel shows the tab strip and the list for the current tab (0 for
     * thumbtacks, anything else for materials); collapsed hides both lists and the tab area in
     * either mode.
     */
    private fun toggle() {
        if (mode == EbsMode.EDIT) {
            if (extend) {
                binding.llTabLayout.visibility = View.VISIBLE
                if (binding.tabLayout.currentTab == 0){
                    binding.rvThumbTack.visibility = View.VISIBLE
                    binding.rvMaterial.visibility = View.GONE
                }else{
                    binding.rvThumbTack.visibility = View.GONE
                    binding.rvMaterial.visibility = View.VISIBLE
                }
            } else {
                binding.llTabLayout.visibility = View.GONE
                binding.rvThumbTack.visibility = View.GONE
                binding.rvMaterial.visibility = View.GONE
            }
        } else {
            // VIEW mode never shows materials: the tab area stays visible as a container, but the
            // tab strip is hidden and the title and thumbtack list take its place.
            if (extend) {
                binding.llTabLayout.visibility = View.VISIBLE
                binding.tabLayout.visibility = View.GONE
                binding.tvThumbTackTitle.visibility = View.VISIBLE
                binding.rvThumbTack.visibility = View.VISIBLE
                binding.rvMaterial.visibility = View.GONE
            } else {
                binding.llTabLayout.visibility = View.GONE
                binding.rvThumbTack.visibility = View.GONE
                binding.rvMaterial.visibility = View.GONE
            }
        }
    }

    /**
     * Stores the mode and sets mode-specific views, then the final toggle applies the current
     * extend flag, so a collapsed panel stays collapsed after a mode change.
     */
    fun setEbsMode(ebsMode: EbsMode) {
        mode = ebsMode
        if (ebsMode == EbsMode.VIEW) {
            binding.rvMaterial.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.tvThumbTackTitle.visibility = View.VISIBLE
        } else {
            binding.rvMaterial.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            binding.tvThumbTackTitle.visibility = View.GONE
            toggle()
            // Tab titles are set only in EDIT mode, where the tab strip is visible; VIEW mode
            // relies on the title text instead.
            binding.tabLayout.setTabData(arrayOf("图钉列表","素材列表"))
        }
        toggle()
    }

    /**
     * Host callbacks, each optional; they are only read from click handlers, so an unset callback
     * makes delete or edit just update the list locally.
     */
    private var onMaterialDelete: ((String) -> Unit)? = null
    private var onMaterialEdit: ((String, String) -> Unit)? = null
    fun setOnMaterialDeleteListener(action: (String) -> Unit) {
        onMaterialDelete = action
    }
    fun setOnMaterialEditListener(action: (String, String) -> Unit) {
        onMaterialEdit = action
    }

    private var onThumbTacksDelete: ((String) -> Unit)? = null
    private var onThumbTacksEdit: ((String, String) -> Unit)? = null
    private var onThumbTacksClickListener: ((ThumbTacks) -> Unit)? = null
    fun setOnThumbTacksDeleteListener(action: (String) -> Unit) {
        onThumbTacksDelete = action
    }
    fun setOnThumbTacksEditListener(action: (String, String) -> Unit) {
        onThumbTacksEdit = action
    }
    fun setOnThumbTacksClickListener(action: (ThumbTacks) -> Unit) {
        onThumbTacksClickListener = action
    }

    /**
     * Replaces both lists on the main thread, each with the blank placeholder at index 0 followed
     * by the case's items, for example two thumbtacks give a model list of size 3.
     */
    fun addData(it: PatientCaseDetailsBean) {
        runMain {
            binding.rvThumbTack.models = mutableListOf<Any>("").apply {
                addAll(it.thumbTacks)
            }
            binding.rvMaterial.models = mutableListOf<Any>("").apply {
                addAll(it.materials)
            }
        }
    }

    /**
     * Appends after any existing items on the main thread; it relies on addData having placed the
     * placeholder first.
     */
    fun addMaterials(material: Materials) {
        runMain {
            binding.rvMaterial.addModels(listOf(material))
        }
    }

    /**
     * Appends at the end, so setCurrentTime treats it as the last thumbtack; it assumes items
     * arrive in time order.
     */
    fun addThumbTack(thumbTack: ThumbTacks) {
        runMain {
            binding.rvThumbTack.addModels(listOf(thumbTack))
        }
    }

    // Highlights the thumbtack whose time range contains the given playback time
    fun setCurrentTime(time: Long) {

        // A size of 1 means only the placeholder is present, so there is nothing to highlight.
        if (binding.rvThumbTack.models?.size == 1) return

        // Index 1 is the first real thumbtack and the last index is the latest one; their times
        // bound the checks after the loop.
        val thumbTacks1 = binding.rvThumbTack.models?.get(1) as ThumbTacks?
        val thumbTacks = (binding.rvThumbTack.models?.get((binding.rvThumbTack.models?.size?:2) - 1) as ThumbTacks?)
        if (thumbTacks1 == null || thumbTacks == null) return
        // Each thumbtack's range runs from its own time to the next thumbtack's time; with times
        // 10:00, 10:05 and 10:10 at indices 1 to 3, a time of 10:06 selects only index 2.
        binding.rvThumbTack.models?.forEachIndexed { index, any ->
            if (any is ThumbTacks) {
                val element = binding.rvThumbTack.bindingAdapter.run {
                    if (isHeader(index)) {
                        headers[index]
                    } else if (isFooter(index)) {
                        footers[index - headerCount - modelCount]
                    } else {
                        models?.getOrNull(index - headerCount)
                    }
                } as? ThumbTacks
                val element1 = binding.rvThumbTack.bindingAdapter.run {
                    if (isHeader(index+1)) {
                        headers[index+1]
                    } else if (isFooter(index+1)) {
                        footers[index+1 - headerCount - modelCount]
                    } else {
                        models?.getOrNull(index+1 - headerCount)
                    }
                } as? ThumbTacks
                val start = TimeUtils.string2Millis(element?.time, "yyyy-MM-dd HH:mm:ss")
                // The last thumbtack has no next item, so the loop selects it; the checks after
                // the loop then keep or clear that selection depending on whether time is past its
                // time.
                if (element1 == null) {
                    (binding.rvThumbTack.bindingAdapter.run {
                        if (isHeader(index)) {
                            headers[index]
                        } else if (isFooter(index)) {
                            footers[index - headerCount - modelCount]
                        } else {
                            models?.getOrNull(index - headerCount)
                        }
                    } as? ThumbTacks)?.apply {
                        isSelected = true
                    }
                } else {
                    val end = TimeUtils.string2Millis(element1.time, "yyyy-MM-dd HH:mm:ss")
                    // The range excludes its start millisecond: a time equal to 10:05:00.000 is
                    // not inside 10:00–10:05 and not inside 10:05–10:10, so nothing is highlighted
                    // for that exact value.
                    if (start + 1 <= time && time < end) {
                        (binding.rvThumbTack.bindingAdapter.run {
                            if (isHeader(index)) {
                                headers[index]
                            } else if (isFooter(index)) {
                                footers[index - headerCount - modelCount]
                            } else {
                                models?.getOrNull(index - headerCount)
                            }
                        } as? ThumbTacks)?.apply {
                            isSelected = true
                        }
                        // The list is redrawn only when the highlighted index changes, so repeated
                        // calls within one range do not redraw every row.
                        if (lastThumbTacksIndex != index) {
                            runMain {
                                binding.rvThumbTack.bindingAdapter.notifyDataSetChanged()
                            }
                        }
                        lastThumbTacksIndex = index
                    } else {
                        (binding.rvThumbTack.bindingAdapter.run {
                            if (isHeader(index)) {
                                headers[index]
                            } else if (isFooter(index)) {
                                footers[index - headerCount - modelCount]
                            } else {
                                models?.getOrNull(index - headerCount)
                            }
                        } as? ThumbTacks)?.apply {
                            isSelected = false
                        }
                    }
                    // Clears the last item on every non-last step, so a selection left from an
                    // earlier call does not survive until the checks after the loop.
                    thumbTacks.isSelected = false
                }
            }
        }

        val start = TimeUtils.string2Millis(thumbTacks1.time, "yyyy-MM-dd HH:mm:ss")

        // Before the first thumbtack nothing is highlighted, and -1 is recorded so later calls in
        // the same state skip the redraw.
        if (time < start) {
            binding.rvThumbTack.bindingAdapter.models?.forEach {
                if (it is ThumbTacks) {
                    it.isSelected = false
                }
            }
            if (lastThumbTacksIndex != -1) {
                runMain {
                    binding.rvThumbTack.bindingAdapter.notifyDataSetChanged()
                }
            }
            lastThumbTacksIndex = -1
        }

        val end = TimeUtils.string2Millis(thumbTacks.time, "yyyy-MM-dd HH:mm:ss")

        // Past the latest thumbtack only the last item stays selected, and the model count is
        // recorded as the index for this state.
        if (time > end) {
            binding.rvThumbTack.bindingAdapter.models?.forEach {
                if (it is ThumbTacks) {
                    it.isSelected = false
                }
            }
            (binding.rvThumbTack.bindingAdapter.models?.last() as ThumbTacks).isSelected = true
            if (lastThumbTacksIndex != binding.rvThumbTack.bindingAdapter.models?.size ?: -1) {
                runMain {
                    binding.rvThumbTack.bindingAdapter.notifyDataSetChanged()
                }
            }
            lastThumbTacksIndex = binding.rvThumbTack.bindingAdapter.models?.size ?: -1
        } else {
            (binding.rvThumbTack.bindingAdapter.models?.last() as ThumbTacks).isSelected = false
        }
    }

    /**
     * Holds -1 before the first thumbtack, the highlighted index while inside a range, or the
     * model count after the last one.
     */
    var lastThumbTacksIndex = -1

    /**
     * Only collapses the lists; the interval keeps running and the panel re-expands on show or the
     * shrink button.
     */
    fun dismiss() {
        extend = false
        toggle()
    }

    /**
     * Expanding also resets the interval, so every show restarts the full auto-dismiss delay.
     */
    fun show() {
        extend = true
        toggle()
        interval.reset()
    }

    /**
     * Builds a new list without the placeholder, but the beans are the ones held by the adapter,
     * so changing them changes the rows.
     */
    fun getThumbTacks(): MutableList<ThumbTacks> {

        return mutableListOf<ThumbTacks>().apply {
            binding.rvThumbTack.models?.forEach {
                if (it is ThumbTacks) {
                    add(it)
                }
            }
        }

    }

    /**
     * Like getThumbTacks, it filters out the placeholder and returns the adapter's own Materials
     * objects in display order.
     */
    fun getMaterials(): MutableList<Materials> {
        return mutableListOf<Materials>().apply {
            binding.rvMaterial.models?.forEach {
                if (it is Materials) {
                    add(it)
                }
            }
        }
    }

    /**
     * Gives every material whose id matches the requested flag and sets all others to false, so at
     * most one id is highlighted when isSelected is true.
     */
    fun setMaterialSelected(materialId: String, isSelected: Boolean) {
        binding.rvMaterial.models?.forEachIndexed { index, any ->
            if (any is Materials) {
                if (any.id == materialId) {
                    (binding.rvMaterial.bindingAdapter.run {
                        if (isHeader(index)) {
                            headers[index]
                        } else if (isFooter(index)) {
                            footers[index - headerCount - modelCount]
                        } else {
                            models?.getOrNull(index - headerCount)
                        }
                    } as? Materials)?.apply {
                        this.isSelected = isSelected
                    }
                } else {
                    (binding.rvMaterial.bindingAdapter.run {
                        if (isHeader(index)) {
                            headers[index]
                        } else if (isFooter(index)) {
                            footers[index - headerCount - modelCount]
                        } else {
                            models?.getOrNull(index - headerCount)
                        }
                    } as? Materials)?.apply {
                        this.isSelected = false
                    }
                }
            }
        }
        // A full redraw is needed because any number of rows may have changed selection in the
        // loop above.
        binding.rvMaterial.bindingAdapter.notifyDataSetChanged()
    }

}
