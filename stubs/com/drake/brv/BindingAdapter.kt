// Stand-in for BRV's BindingAdapter (com.github.liangjingkanji:BRV), which no registry here serves: only the members
// that the app calls. Each model gets its item layout from addType, is bound through the onBind block and the item's
// ViewBinding class (looked up by reflection), and the adapter keeps headers/footers, click, check, toggle and
// expand state.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition
import java.lang.reflect.InvocationTargetException

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The list this adapter is attached to, if any. */
    var rv: RecyclerView? = null
        private set

    // <editor-fold desc="Types">
    /** Item layout per exact model class. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()

    /** Registers the item layout for models of type [M]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Registers a block that picks the item layout from the model [M] itself and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any.(Int) -> Int
    }

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any?>(position) ?: throw IllegalStateException("null model at position $position")
        val block = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("please add item model type : addType<${model.javaClass.name}>(R.layout.item)")
        return block(model, position)
    }
    // </editor-fold>

    // <editor-fold desc="Callbacks">
    private var onCreate: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null

    private class ClickListener(val block: BindingAdapter.BindingViewHolder.(Int) -> Unit, val debounce: Boolean)

    private val clickListeners = LinkedHashMap<Int, ClickListener>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** Time in ms within which a second [onClick] on the same view is ignored. */
    var debounceClickInterval = 500L

    /** Called once for each view holder created, with its item layout as the view type. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        onCreate = block
    }

    /** Called each time a holder is bound to its model. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Click on the views with these ids in an item, repeated clicks within [debounceClickInterval] ignored. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = ClickListener(block, true) }
    }

    /** Click on the views with these ids in an item, every click counted. */
    fun onFastClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = ClickListener(block, false) }
    }

    /** [onClick] for the view with this id. */
    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickListeners[this] = ClickListener(block, true)
    }

    /** Long click on the views with these ids in an item. */
    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { longClickListeners[it] = block }
    }

    /** Called on every change of a position's checked state (see [setChecked]). */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** Called for every position when the toggle mode changes (see [toggle]). */
    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }
    // </editor-fold>

    // <editor-fold desc="RecyclerView.Adapter">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(itemView).apply { onCreate?.invoke(this, viewType) }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = getModel<Any?>(position)
        holder._data = model
        if (model is ItemPosition) model.itemPosition = position - headerCount
        attachListeners(holder, clickListeners.keys + longClickListeners.keys)
        val before = clickListeners.keys + longClickListeners.keys
        onBind?.invoke(holder)
        // Clicks first registered inside onBind reach this holder too.
        attachListeners(holder, clickListeners.keys + longClickListeners.keys - before)
    }

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (rv === recyclerView) rv = null
    }

    // Listeners are set on each bind (before onBind), so ones registered after a holder was created still reach it;
    // each click runs the block registered for its id at that time. The first click always passes the debounce.
    private fun attachListeners(holder: BindingViewHolder, ids: Set<Int>) {
        for (id in ids) {
            val view = holder.findViewOrNull(id) ?: continue
            if (id in clickListeners) {
                var last = 0L
                view.setOnClickListener {
                    val listener = clickListeners[id] ?: return@setOnClickListener
                    val now = SystemClock.elapsedRealtime()
                    if (listener.debounce && last != 0L && now - last < debounceClickInterval) return@setOnClickListener
                    last = now
                    listener.block.invoke(holder, id)
                }
            }
            if (id in longClickListeners) {
                view.setOnLongClickListener {
                    longClickListeners[id]?.invoke(holder, id)
                    true
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Models">
    /** Models shown before [models]. */
    var headers: List<Any?> = emptyList()
        set(value) {
            field = value.toMutableList()
            notifyDataSetChanged()
        }

    /** Models shown after [models]. */
    var footers: List<Any?> = emptyList()
        set(value) {
            field = value.toMutableList()
            notifyDataSetChanged()
        }

    val headerCount: Int get() = headers.size
    val footerCount: Int get() = footers.size
    val modelCount: Int get() = models?.size ?: 0

    /**
     * The list of models. An ArrayList is kept as it is (later changes through [addModels] or
     * [com.drake.brv.utils.mutable] go into it); expanded [ItemExpand] models bring their sublists in after them.
     * Setting it clears the checked positions.
     */
    var models: List<Any?>? = null
        @JvmName("setModelList")
        set(value) {
            field = when {
                value == null -> null
                value.any { it is ItemExpand && it.itemExpand } -> flatten(value)
                value is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    /** Sets [models] (the function form some callers use). */
    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    @Suppress("UNCHECKED_CAST")
    private val mutableModels: ArrayList<Any?>
        get() = models as ArrayList<Any?>

    private fun flatten(list: List<Any?>): ArrayList<Any?> {
        val out = ArrayList<Any?>()
        for (item in list) {
            out.add(item)
            if (item is ItemExpand && item.itemExpand) {
                item.getItemSublist()?.let { out.addAll(flatten(it)) }
            }
        }
        return out
    }

    /** Adds [models] at the model [index] (-1: at the end), or sets them when there are none yet. */
    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val current = this.models
        if (current == null) {
            this.models = ArrayList(models)
            return
        }
        val list = mutableModels
        val at = if (index < 0 || index > list.size) list.size else index
        val added = models.any { it is ItemExpand && it.itemExpand }.let { if (it) flatten(models) else models }
        list.addAll(at, added)
        moveChecked(headerCount + at, added.size)
        if (animation) notifyItemRangeInserted(headerCount + at, added.size) else notifyDataSetChanged()
    }

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount

    /** The model at the adapter [position] (headers, then models, then footers). */
    inline fun <reified M> getModel(position: Int): M = modelAt(position) as M

    /** The model at the adapter [position], or null when there is none or it is not an [M]. */
    inline fun <reified M> getModelOrNull(position: Int): M? =
        if (position in 0 until itemCount) modelAt(position) as? M else null

    @PublishedApi
    internal fun modelAt(position: Int): Any? = when {
        isHeader(position) -> headers[position]
        isFooter(position) -> footers[position - headerCount - modelCount]
        else -> models!![position - headerCount]
    }
    // </editor-fold>

    // <editor-fold desc="Check">
    /** Adapter positions checked, in the order they were checked. */
    val checkedPosition = mutableListOf<Int>()

    val checkedCount: Int get() = checkedPosition.size

    /** At most one position is checked: checking another unchecks the first. */
    var singleMode = false
        set(value) {
            field = value
            while (value && checkedPosition.size > 1) setChecked(checkedPosition[0], false)
        }

    /** [singleMode] under the name some callers use. */
    var isSingleMode: Boolean
        get() = singleMode
        @JvmName("setIsSingleMode")
        set(value) {
            singleMode = value
        }

    /**
     * Checks or unchecks the adapter [position] and tells [onChecked]. Nothing happens when the state is already
     * that, the position is out of range or no onChecked block is set.
     */
    fun setChecked(position: Int, checked: Boolean) {
        if (position !in 0 until itemCount || onChecked == null) return
        if (checked == checkedPosition.contains(position)) return
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        if (singleMode && checked && checkedPosition.size > 1) setChecked(checkedPosition[0], false)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    /** Checked positions from [from] on follow their rows when [by] rows are inserted (or removed, if negative) there. */
    private fun moveChecked(from: Int, by: Int) {
        checkedPosition.replaceAll { if (it >= from) it + by else it }
    }

    /** True when every model position is checked. */
    fun isCheckedAll(): Boolean = modelCount > 0 && checkedPosition.count { it - headerCount in 0 until modelCount } == modelCount

    /** The checked models, in the order they were checked. */
    inline fun <reified M> getCheckedModels(): List<M> = checkedPosition.map { getModel<M>(it) }
    // </editor-fold>

    // <editor-fold desc="Toggle">
    var toggleMode = false
        private set

    /** Switches the toggle mode and calls the onToggle block for every position. */
    fun toggle() {
        toggleMode = !toggleMode
        for (i in 0 until itemCount) onToggle?.invoke(i, toggleMode, i == itemCount - 1)
    }
    // </editor-fold>

    // <editor-fold desc="Expand">
    /** Expanding a group first collapses any other expanded group. */
    var singleExpandMode = false

    /** Expands the [ItemExpand] model at the adapter [position] or collapses it; returns the rows added/removed. */
    fun expandOrCollapse(position: Int): Int {
        val model = getModelOrNull<ItemExpand>(position) ?: return 0
        return if (model.itemExpand) collapse(position) else expand(position)
    }

    private fun visibleChildren(model: ItemExpand): Int =
        model.getItemSublist()?.sumOf { 1 + if (it is ItemExpand && it.itemExpand) visibleChildren(it) else 0 } ?: 0

    private fun expand(position: Int): Int {
        var at = position
        if (singleExpandMode) {
            models?.withIndex()?.filter { (i, m) -> m is ItemExpand && m.itemExpand && i + headerCount != position }
                ?.reversed()?.forEach { (i, _) ->
                    val removed = collapse(i + headerCount)
                    if (i + headerCount < at) at -= removed
                }
        }
        val model = getModel<ItemExpand>(at)
        val sublist = model.getItemSublist()
        model.itemExpand = true
        if (sublist.isNullOrEmpty()) {
            notifyItemChanged(at)
            return 0
        }
        sublist.forEach { if (it is ItemExpand) it.itemGroupPosition = at }
        val rows = flatten(sublist)
        mutableModels.addAll(at - headerCount + 1, rows)
        moveChecked(at + 1, rows.size)
        notifyItemChanged(at)
        notifyItemRangeInserted(at + 1, rows.size)
        return rows.size
    }

    private fun collapse(position: Int): Int {
        val model = getModel<ItemExpand>(position)
        val count = visibleChildren(model)
        model.itemExpand = false
        val start = position - headerCount + 1
        // Checked rows that go are unchecked first (onChecked still finds their models).
        checkedPosition.filter { it in position + 1..position + count }.forEach { setChecked(it, false) }
        repeat(count) { mutableModels.removeAt(start) }
        moveChecked(position + 1, -count)
        notifyItemChanged(position)
        if (count > 0) notifyItemRangeRemoved(position + 1, count)
        return count
    }
    // </editor-fold>

    /** Drag and swipe for the items; attached to the list once the adapter is. */
    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            field?.attachToRecyclerView(null)
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val adapter: BindingAdapter = this@BindingAdapter

        /** The model bound to this holder. */
        var _data: Any? = null
            internal set

        /** The binding of the item view, made by the first successful getBinding/getBindingOrNull. */
        var viewBinding: ViewBinding? = null

        /** This holder's position among the models (headers not counted). */
        val modelPosition: Int get() = layoutPosition - headerCount

        inline fun <reified M> getModel(): M = _data as M

        inline fun <reified M> getModelOrNull(): M? = _data as? M

        /** The item view's binding of type [B] (B.bind(itemView)), kept for later calls. */
        inline fun <reified B : ViewBinding> getBinding(): B {
            if (viewBinding == null) {
                viewBinding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            }
            return viewBinding as B
        }

        /** Like [getBinding], or null when the item view is not of [B]'s layout. */
        inline fun <reified B : ViewBinding> getBindingOrNull(): B? {
            if (viewBinding == null) {
                viewBinding = try {
                    B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as? B
                } catch (e: InvocationTargetException) {
                    null
                }
            }
            return viewBinding as? B
        }

        /** Expands this holder's group model, or collapses it when expanded; returns the rows added/removed. */
        fun expandOrCollapse(): Int = this@BindingAdapter.expandOrCollapse(layoutPosition)

        internal fun findViewOrNull(@IdRes id: Int): View? =
            if (itemView.id == id) itemView else itemView.findViewById(id)
    }
}
