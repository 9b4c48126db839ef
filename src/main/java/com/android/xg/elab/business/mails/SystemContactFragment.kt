/*
 * Shows the device's contacts in a list after asking for permission to read contacts. init sets up
 * the toolbar and starts the permission request. Only when all requested permissions are granted
 * does showSystemContact set up the list adapter and start a refresh. That refresh handler calls
 * getAllContacts, which queries the contacts provider and appends the rows to the page. If
 * permission is refused, the page shows its error state instead.
 */
package com.android.xg.elab.business.mails

import android.Manifest
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import androidx.navigation.Navigation
import com.android.xg.elab.App
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentSystemContactBinding
import com.android.xg.elab.databinding.ItemSystemContactBinding
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.R as TencentR
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.telnono.arch.base.BaseVBFragment
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.permissions.PermissionX
import com.telnono.arch.permissions.request.ExplainScope
import com.telnono.arch.permissions.request.ForwardScope

/**
 * 系统联系人获取
 */
class SystemContactFragment : BaseVBFragment<AccountViewModel, FragmentSystemContactBinding>() {

    /**
     * Replaced by a new list on each getAllContacts call, so a refresh returns only the rows of
     * the latest query.
     */
    private var allContacts: MutableList<ContactsBean> = ArrayList()
    private val PHONE_BOOK_LABEL = "phonebook_label"

    private val CONTACTOR_ION = arrayOf(
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        PHONE_BOOK_LABEL
    )

    /**
     * One list row; both fields fall back to empty strings when the provider returns null.
     */
    data class ContactsBean(var name: String, var phone: String)

    override fun bindObserver() {
    }

    override fun init(root: View) {
        setToolBar(
            center_text = getString(TencentR.string.tim_phone_mails_friend),
            centerColor = R.color.color_toolbar_title,
            backColor = 0,
            background = R.color.color_toolbar,
            leftIcon = R.drawable.icon_back
        ) {
            // The back icon pops this destination off the navigation stack.
            Navigation.findNavController(it).navigateUp()
        }
        (this).also { fragment ->
            PermissionX.init(fragment)
                .permissions(Manifest.permission.READ_CONTACTS)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                    val message = getString(TencentR.string.permission_get_system_contact_permission_tips)
                    scope.showRequestReasonDialog(
                        deniedList, message,
                        getString(TencentR.string.permission_agree), getString(TencentR.string.permission_refuse)
                    )
                }
                .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                    val message = getString(TencentR.string.permission__next_tips)
                    scope.showForwardToSettingsDialog(
                        deniedList, message,
                        getString(TencentR.string.permission_agree), getString(TencentR.string.permission_refuse)
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // Reached only when READ_CONTACTS is granted, so the query in
                        // getAllContacts runs with that permission held.
                        showSystemContact()
                    } else {
                        // In the denied case no adapter is set up and the page switches to its
                        // error view.
                        mViewBinding?.page?.showError()
                    }
                }
        }
    }

    private fun showSystemContact() {
        mViewBinding?.let { vb ->
            vb.rvSystemContact.linear().setup {
                // Single view type: every ContactsBean model is bound with the item_system_contact
                // layout.
                addType<ContactsBean>(R.layout.item_system_contact)
                onBind {
                    getBindingOrNull<ItemSystemContactBinding>()?.let { binding ->
                        getModelOrNull<ContactsBean>()?.let { itemData ->
                            binding.tvContactName.text = itemData.name
                            binding.tvContactPhone.text = itemData.phone
                            // Every row gets the same launcher icon, center-cropped and rounded
                            // with the app's global radius.
                            Glide.with(this@SystemContactFragment).load(R.mipmap.ic_launcher)
                                .transform(CenterCrop(), GlideRoundTransform(App.globalRadius))
                                .into(binding.ivContactIcon)
                        }
                    }
                }
            }
            // autoRefresh triggers this handler once at setup; each run appends the freshly read
            // contacts to the adapter.
            vb.page.onRefresh {
                addData(getAllContacts())
            }.autoRefresh()
        }
    }

    fun getAllContacts(): MutableList<ContactsBean> {
        allContacts = ArrayList()
        // Contactables returns one row per contactable data entry, so a contact with two entries
        // appears twice in the list.
        val uri: Uri = ContactsContract.CommonDataKinds.Contactables.CONTENT_URI
        val cursor: Cursor? =
            context?.contentResolver?.query(uri, CONTACTOR_ION, null, null, "sort_key")
        // use closes the cursor after the loop, including when a read throws.
        cursor!!.use {
        while (cursor.moveToNext()) {
            val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            // The number column is read into tag and normalised on the next lines.
            val tag = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // Strip dashes and spaces from the number
            val phone = tag?.replace("-", " ")?.replace(" ", "")
            // A null name or number becomes an empty string; for example "138-0000 1111" is stored
            // as "13800001111".
            val user = ContactsBean(name ?: "", phone ?: "")
            allContacts.add(user)
        }
        }
        return allContacts
    }

}
