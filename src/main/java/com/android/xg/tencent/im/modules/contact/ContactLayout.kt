/*
 * Shows friends as an index-letter-grouped list that can be made selectable, with a side index bar
 * and a bottom confirm button. A load first fetches pending friend requests, then the friend list,
 * and builds one mixed model list that the recycler's three item types render: optional fixed
 * entry rows, letter headers, friend rows and an empty-page placeholder. A row click asks the item
 * click listener first, and only a true answer lets the adapter toggle the row. The click handler
 * and the check callback then keep each bean's isSelected and inviteContacts in step, and the
 * bottom button hands inviteContacts to the select listener.
 */
package com.android.xg.tencent.im.modules.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.tencent.R
import com.android.xg.tencent.databinding.TimContactLayoutBinding
import com.android.xg.tencent.databinding.TimItemContactHoverTitleBinding
import com.android.xg.tencent.databinding.TimItemContactSelecableBinding
import com.android.xg.tencent.im.base.IContactLayout
import com.android.xg.tencent.im.base.ITitleBarLayout
import com.android.xg.tencent.im.component.TitleBarLayout
import com.android.xg.tencent.im.component.indexbar.IndexBar
import com.android.xg.tencent.im.component.picture.GlideEngine
import com.android.xg.tencent.im.kits.TIMFriendShipManagerKit
import com.android.xg.tencent.im.kits.TIMManagerKit
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.telnono.arch.base.extend.getColor
import com.telnono.arch.base.extend.onClick
import com.telnono.arch.tooltip.toast
import com.telnono.pinyin.Pinyin

/**
 * Both constructor parameters are required, so the view is built with an AttributeSet, as XML
 * inflation supplies.
 */
class ContactLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayoutCompat(context, attrs), IContactLayout {
    private val binding: TimContactLayoutBinding =
        TimContactLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives the row position, the checked state the click would switch to, and the row's bean.
     * Only a true result lets the click change the selection, so with no listener set, clicks
     * change nothing.
     */
    private var onItemClickListener: ((position: Int, isChecked: Boolean, bean: ContactItemBean) -> Boolean)? =
        null

    private var showCheckbox = false
    /**
     * When true, friend rows whose diagnose flag is false show the forbidden marker, hide the
     * checkbox and ignore clicks.
     */
    private var enableForbidden = false
    /**
     * Read when a load's result arrives, not when the request starts, so a loadDataSource call
     * during a pending load changes how that load's list is built.
     */
    private var dataSource = DataSource.CONTACT_LIST
    fun setOnItemClickListener(listener: ((position: Int, isChecked: Boolean, bean: ContactItemBean) -> Boolean)) {
        onItemClickListener = listener
    }

    private var onSelectListener: ((List<ContactItemBean>) -> Boolean)? = null
    fun setOnSelectListener(listener: ((List<ContactItemBean>) -> Boolean)) {
        onSelectListener = listener
    }

    private fun loadFriendListDataAsync() {
        val binding = this.binding
        TIMManagerKit.get().getNewTIMFriendsRequest({ imFriendsEntity ->
            val newFriendList = imFriendsEntity
            // Runs only after the friend-request fetch answers, so newFriendList.size can become
            // the unread badge on the new-friend entry.
            TIMFriendShipManagerKit.loadFriendListDataAsync({ result ->
                val list = arrayListOf<Any>()
                //初始化本地好友数据
                //添加新朋友的
                if (dataSource == DataSource.CONTACT_LIST) {
                    list.add(
                        ContactItemBean(
                            nickname = resources.getString(R.string.tim_new_friend),
                            remark = resources.getString(R.string.tim_new_friend),
                            drawable = R.drawable.addressbook_icon_newfriend,
                            unRead = newFriendList.size
                        )
                    )
                    list.add(
                        ContactItemBean(
                            nickname = resources.getString(R.string.tim_phone_mails_friend),
                            remark = resources.getString(R.string.tim_phone_mails_friend),
                            drawable = R.drawable.icon_address_friends
                        )
                    )
                }
                //按索引字母分组添加好友
                for (indexLetter in IndexBar.indexLetters) {
                    val fLetterList = arrayListOf<ContactItemBean>()
                    // Each index letter scans every friend, so order within a group follows the
                    // result order. A friend whose first pinyin letter matches no index letter is
                    // not shown.
                    for (bean in result) {
                        if (bean.nickname.toCharArray().isNotEmpty()) {
                            // Grouping uses the nickname, not the remark that is shown as the
                            // name. For example, if toPinyin gives "ZHANG" for the first
                            // character, the friend goes under "Z".
                            if (indexLetter == Pinyin.toPinyin(bean.nickname.toCharArray()[0])
                                    .substring(0, 1)
                            ) {
                                fLetterList.add(bean)
                            }
                        }
                    }
                    if (fLetterList.isNotEmpty()) {
                        // A header is added only for letters that have friends, so index-bar
                        // letters with no friends have no row to scroll to.
                        list.add(ContactModel.ContactLetter(indexLetter, true))

                        list.addAll(fLetterList)
                    }
                }
                //只有两个固定入口时显示空页面
                if (dataSource == DataSource.CONTACT_LIST && list.size == 2) {
                    // With no friends, CONTACT_LIST builds [new friend, phone friends, ""], which
                    // has size 3. The String row renders the empty-page layout below the
                    // still-tappable entries, and the page shows content.
                    list.add("")
                }
                // Only FRIEND_LIST mode can reach the empty page, since CONTACT_LIST always holds
                // the two fixed entries.
                if (list.isEmpty()) {
                    binding.page.showEmpty()
                } else {
                    binding.page.showContent()
                }
                binding.rvContact.models = list
                binding.page.finish()
                binding.indexBar.visibility = View.VISIBLE
            }, { code, msg ->
                binding.page.showError("$msg", true)
                binding.indexBar.visibility = View.GONE
            })
        })
    }

    init {
        binding.llBottomMenu.visibility = View.GONE
        binding.contactTitlebar.setTitle(
            resources.getString(R.string.tim_mails_title),
            ITitleBarLayout.POSITION.MIDDLE
        )
        binding.contactTitlebar.rightIcon.setImageResource(R.drawable.conversation_more)
        binding.contactTitlebar.leftGroup.visibility = View.GONE
        binding.contactTitlebar.setBackgroundColor(getColor(com.telnono.arch.R.color.color_red))
        binding.contactTitlebar.middleTitle.setTextColor(getColor(R.color.TUIKit_Title_Bar_Center_Title_Color))

        binding.rvContact.linear().setup {
            addType<ContactModel.ContactLetter>(R.layout.tim_item_contact_hover_title)
            addType<ContactItemBean>(R.layout.tim_item_contact_selecable)
            // Only the "" placeholder added during loading uses this type.
            addType<String>(R.layout.tim_layout_global_empty_page)
            onBind {
                this.getBindingOrNull<TimItemContactSelecableBinding>()?.apply {
                    val data = getModelOrNull<ContactItemBean>() ?: return@apply
                    when (if (dataSource == DataSource.CONTACT_LIST) layoutPosition else -1) {
                        // In CONTACT_LIST mode positions 0 and 1 load the local drawable, matching the two fixed
                        // entries that CONTACT_LIST mode puts first; every other row loads the
                        // avatar URL.
                        0, 1 -> {
                            GlideEngine.loadCornerImage(ivAvatar, data.drawable)
                        }

                        else -> {
                            GlideEngine.loadCornerImage(ivAvatar, data.avatarurl)

                        }
                    }

                    tvName.text =
                        if (data.remark.isEmpty()) data.nickname else data.remark

                    conversationUnread.visibility =
                        if (data.unRead == 0) View.GONE else View.VISIBLE
                    conversationUnread.text = data.unRead.toString()
                    conversationAuth.visibility =
                        if (data.isAuthen) View.VISIBLE else View.GONE
                    // isChecked is assigned in every branch because row views are recycled and
                    // would otherwise keep another bean's checked state.
                    if (enableForbidden) {
                        // A diagnose-false row hides the checkbox even when showCheckbox is true.
                        if (data.diagnose) {
                            contactForbidden.visibility = View.GONE
                            contactCheckBox.visibility =
                                if (showCheckbox) View.VISIBLE else View.GONE
                            contactCheckBox.isChecked = data.isSelected
                        } else {
                            contactForbidden.visibility = View.VISIBLE
                            contactCheckBox.visibility = View.GONE
                            contactCheckBox.isChecked = data.isSelected
                        }
                    } else {
                        contactForbidden.visibility = View.GONE
                        contactCheckBox.visibility =
                            if (showCheckbox) View.VISIBLE else View.GONE
                        contactCheckBox.isChecked = data.isSelected
                    }
                }

                this.getBindingOrNull<TimItemContactHoverTitleBinding>()?.apply {
                    val data = getModelOrNull<ContactModel.ContactLetter>() ?: return@apply
                    tvTitle.text = data.letter
                }

            }

            onClick(R.id.selectable_contact_item) {
                // 处理点击
                val data =
                    getBindingOrNull<TimItemContactSelecableBinding>()?.let { getModelOrNull<ContactItemBean>() } ?: return@onClick
                if (enableForbidden) {
                    if (!data.diagnose) {
                        return@onClick
                    }
                    val nextChecked = getModel<ContactItemBean>().isSelected.not()
                    // A null listener makes the comparison false, leaving the row unchanged.
                    if (onItemClickListener?.invoke(
                            layoutPosition,
                            nextChecked,
                            data
                        ) == true
                    ) {
                        // setChecked reports to the onChecked block below, which stores isSelected
                        // and rebinds the row. Only this click path adds to inviteContacts.
                        setChecked(layoutPosition, nextChecked)
                        if (nextChecked) inviteContacts.add(data) else inviteContacts.remove(data)
                    }
                } else {
                    val nextChecked = getModel<ContactItemBean>().isSelected.not()
                    if (onItemClickListener?.invoke(
                            layoutPosition,
                            nextChecked,
                            data
                        ) == true
                    ) {
                        setChecked(layoutPosition, nextChecked)
                        if (nextChecked) inviteContacts.add(data) else inviteContacts.remove(data)
                    }
                }
            }
            // Removal also happens here so that unchecks which reach this callback without a click
            // still leave inviteContacts. A second removal after a click removes nothing.
            onChecked { position, checked, _ ->
                getModel<ContactItemBean>(position).isSelected = checked
                if (!checked) inviteContacts.remove(getModel<ContactItemBean>(position))
                notifyItemChanged(position)
            }
        }
        // Called with the initial false, so the adapter starts outside single mode with checkboxes
        // hidden.
        setSingleSelectMode(showCheckbox)
        // After the list's setup: a list that arrives at once must find its adapter.
        binding.page.also {
            // With this false, the error page offers no refresh gesture, and another load needs
            // initDefault or loadDataSource.
            it.refreshEnableWhenError = false
            // showLoading starts the refresh callback, so the first load begins here.
            it.onRefresh { loadFriendListDataAsync() }.showLoading()
        }

        binding.indexBar.setOnTouchingLetterChangeListener {
            binding.contactTvSideBarHint.text = it
            binding.contactTvSideBarHint.visibility = View.VISIBLE
        }
        binding.indexBar.setOnTouchingLetterStopListener {
            // Looks up the header row by equality with a letter-only ContactLetter. A letter with
            // no header gives -1, and the list stays where it is.
            val position: Int = binding.rvContact.models?.indexOf(
                ContactModel.ContactLetter(
                    it!!
                )
            ) ?: -1
            if (position != -1) {
                (binding.rvContact.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position,
                    0
                )
            }
            binding.contactTvSideBarHint.text = it
            binding.contactTvSideBarHint.visibility = View.GONE
        }
        binding.llBottomMenu.onClick {
            if (inviteContacts.isEmpty()) {
                "请先选择好友".toast()
            } else {
                // The listener receives the layout's own mutable list, so later clicks change what
                // it holds.
                onSelectListener?.invoke(inviteContacts)
            }
        }
    }


    fun initDefault() {
        loadFriendListDataAsync()
    }

    override fun getTitleBar(): TitleBarLayout {
        return binding.contactTitlebar

    }

    fun hideTitleBar() {
        binding.contactTitlebar.visibility = View.GONE
    }

    fun showBottomMenu() {
        binding.llBottomMenu.visibility = View.VISIBLE
    }

    override fun setParentLayout(parent: Any?) {

    }

    /**
     * Nothing here rebinds the list, so the new checkbox visibility reaches only rows bound after
     * the call.
     */
    fun setSingleSelectMode(b: Boolean) {
        showCheckbox = b
        binding.rvContact.bindingAdapter.singleMode = b
    }

    fun setMutialSelectMode(b: Boolean) {
        this.showCheckbox = b
        // Multi-select keeps checkbox visibility from b but always turns the adapter's single mode
        // off.
        binding.rvContact.bindingAdapter.singleMode = false
    }

    fun setEnableForbidden(b: Boolean) {
        this.enableForbidden = b
    }

    /**
     * The mode is stored before loading so that the result callback builds the list for it.
     */
    fun loadDataSource(dataSource: Int = DataSource.CONTACT_LIST) {
        this.dataSource = dataSource
        loadFriendListDataAsync()
    }

    object DataSource {
        const val FRIEND_LIST = 1
        const val CONTACT_LIST = 2
    }

    /**
     * Declared after the init block, which reads it only inside click, check and button callbacks
     * that run once construction has finished.
     */
    val inviteContacts: MutableList<ContactItemBean> = arrayListOf()
}
