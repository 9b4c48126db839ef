package com.android.xg.elab.business.admin

import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.business.ELabRootFragment
import com.android.xg.elab.databinding.FragmentAdminAudioManagerRecordBinding
import com.android.xg.elab.databinding.ItemAudioManagerOpRecordBinding
import com.android.xg.elab.model.ui.UIModelAudioManagerOpRecord
import com.android.xg.elab.viewmodel.AccountViewModel
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ELabRootFragment::class)
class AudioOpRecordFragment : Hilt_AudioOpRecordFragment<AccountViewModel, FragmentAdminAudioManagerRecordBinding>() {
    override fun init(root: View) {
        setToolBar(
            title = "音频管理记录",
            startIconRes = R.drawable.icon_back,
            backgroundColorRes = R.color.color_toolbar,
            titleTextColorRes = R.color.color_toolbar_title,
            onStartClick = {
                findNavController().navigateUp()
            }
        )

        initView()
    }

    /**
     * Nothing is observed here because results arrive through the callbacks in initView.
     */
    override fun bindObserver() {

    }

    private fun initView() {
        // If the binding is null, the list and refresh are never set up.
        mViewBinding?.run {
            rv.linear().divider(R.drawable.divider_drawable).setup {
                addType<UIModelAudioManagerOpRecord>(R.layout.item_audio_manager_op_record)
                onBind {
                    // Rows whose binding or model is not of these types are left unbound rather
                    // than throwing.
                    val binding = getBindingOrNull<ItemAudioManagerOpRecordBinding>() ?: return@onBind
                    val data = getModelOrNull<UIModelAudioManagerOpRecord>() ?: return@onBind
                    binding.tvAudioManagerUseUser.text = data.useUser
                    binding.tvAudioManagerOpUser.text = data.opUser
                    binding.tvAudioManagerCatherRoom.text = data.catherRoom
                    binding.tvAudioManagerDevice.text = data.device
                    binding.tvAudioManagerTime.text = data.time
                }
            }

            page.onRefresh {
                // Errors show the empty state, the same as an empty list. The list update re-reads
                // mViewBinding, so it is skipped if the binding is gone when the result arrives.
                buriedViewModel.queryIntercomDeviceRecord(success = {
                    if (it.isEmpty()) page.showEmpty() else page.showContent()
                    mViewBinding?.rv?.setModels(it)
                }, failure = { page.showEmpty() })

            }.autoRefresh()

        }

    }
}
