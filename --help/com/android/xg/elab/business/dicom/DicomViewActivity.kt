package com.android.xg.elab.business.dicom

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.xg.elab.R
import com.android.xg.elab.databinding.ActivityDicomViewBinding
import com.android.xg.elab.model.response.ResponseCatherRoomInfo
import com.android.xg.elab.viewmodel.DicomViewModel
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnono.arch.base.BaseVMActivity
import com.telnono.arch.base.extend.getStringById
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMActivity::class)
class DicomViewActivity : Hilt_DicomViewActivity<DicomViewModel, ActivityDicomViewBinding>() {
    
    private var catherRoomInfo: ResponseCatherRoomInfo? = null
    
    override fun bindObserver() {
    }
    
    override fun init(root: View) {
        // Falls back to 0 when the extra is absent; start() always supplies it.
        val catheterRoomId = intent.getIntExtra(CATHETER_ROOM_ID, 0)
        mViewBinding?.let { binding ->
            mViewModel?.queryCatherDicomInfo(catheterRoomId, { roomInfo ->
                catherRoomInfo = roomInfo; binding.page.showContent()
                catherRoomInfo?.let { initData(it.catheterRoomId) }
            }, { binding.page.showError() })
        }
    }
    
    fun initData(catherRoomId: Int) {
        mViewBinding?.let { binding ->
            val titles = arrayOf(
                getStringById(R.string.elab_dicom_current_surgery),
                getStringById(R.string.elab_dicom_historical_data)
            )
            binding.tabLayout.setTabData(titles)
            binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    binding.viewPager.currentItem = position
                }
                
                override fun onTabReselect(position: Int) {}
            })
            
            // The list stays empty when catherRoomInfo is null, leaving the pager with no pages.
            // initData is only called after it is set, so this normally yields two pages.
            val fragments = ArrayList<Fragment>()
            catherRoomInfo?.let {
                // Fragment order must match the titles order, because tab position and pager index
                // are used interchangeably.
                fragments.add(CurrentSurgeryFragment(it))
                fragments.add(HistorySurgeryFragment(it))
            }
            
            // With only two pages, a limit of 2 keeps both alive, so switching tabs doesn't
            // recreate either fragment.
            binding.viewPager.offscreenPageLimit = 2
            //禁用左右滑动手势
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun getItemCount(): Int {
                    return fragments.size
                }
                
                override fun createFragment(position: Int): Fragment {
                    // Hands back the prebuilt instance at that index instead of constructing a new
                    // one.
                    return fragments[position]
                }
            }
            
            // Keeps the tab strip in step with the pager; the tab listener above drives the
            // opposite direction.
            binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabLayout.currentTab = position
                }
            })
        }
    }
    
    
    companion object {
        const val CATHETER_ROOM_ID = "catheterRoomId"
        
        fun start(context: Context, catheterRoomId: Int) {
            val intent = Intent(context, DicomViewActivity::class.java)
            intent.putExtra(CATHETER_ROOM_ID, catheterRoomId)
            context.startActivity(intent)
        }
    }
}
