package com.android.xg.elab.business.ebs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.bean.DoctorTitle
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.view.LayoutToDrawableConverter
import com.android.xg.elab.databinding.FragmentEbsUserCircleInfoBinding
import com.android.xg.elab.model.bean.Authen
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.elab.viewmodel.DoctorCommunityViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.glide.GlideRoundTransform
import com.telnono.arch.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import com.telnono.arch.base.BaseVMFragment

@AndroidEntryPoint(BaseVMFragment::class)
class EBSUserCircleInfoFragment : Hilt_EBSUserCircleInfoFragment<AccountViewModel, FragmentEbsUserCircleInfoBinding>() {

    /**
     * Scoped to this fragment and created on first use.
     */
    private val doctorCircleViewModel: DoctorCommunityViewModel by lazy { ViewModelProvider(this).get(
        DoctorCommunityViewModel::class.java) }

    /**
     * The tab index is used directly as the pager position, so this list must stay in the same
     * order as the fragments.
     */
    private val mTabEntities = arrayListOf<CustomTabEntity>(
        TabEntity(getStringById(R.string.ebs_publish)),
        TabEntity(getStringById(R.string.ebs_favourite)),
    )

    data class TabEntity(
        var title: String,
    ) : CustomTabEntity {
        override fun getTabTitle(): String = title

        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0
    }

    override fun bindObserver() {
        getMViewBinding()?.apply {
            getMViewModel()?._UserModelState?.observe(this@EBSUserCircleInfoFragment) {
                // The " | " separator is passed only when the title description is non-empty, so
                // an empty title adds no separator.
                includeDoctorCircleUserHeaderView.tvDoctorUserName.text = String.format(
                    resources.getString(R.string.doctor_user_name),
                    it.nickName,
                    if (StringUtils.isEmpty(DoctorTitle.desOf(it?.doctorTitle).des)) "" else " | ",
                    DoctorTitle.desOf(it?.doctorTitle).des
                )
                // A null hospital or discipline becomes an empty string, and the separator is
                // dropped when the discipline is empty.
                includeDoctorCircleUserHeaderView.tvDoctorPosition.text = String.format(
                    resources.getString(R.string.doctor_position),
                    StringUtils.null2Length0(it?.hospital),
                    if (StringUtils.isEmpty(StringUtils.null2Length0(it?.discipline))) "" else " | ",
                    StringUtils.null2Length0(it?.discipline)
                )
                Glide.with(this@EBSUserCircleInfoFragment)
                    .load(it.avatar)
                    .placeholder(R.mipmap.ic_launcher)
                    .transform(CenterCrop(), GlideRoundTransform())
                    .into(includeDoctorCircleUserHeaderView.ivHeaderAvatar)

                // NONE and FAILURE share the "not certified" layout. Any other value leaves the
                // background as it was.
                when (it.authen) {
                    Authen.NONE.value -> {
                        includeDoctorCircleUserHeaderView.icCertified.background =
                            LayoutToDrawableConverter.convertLayoutToDrawable(requireContext(), R.layout.layout_certified_not)
                    }
                    Authen.SUCCESS.value -> {
                        includeDoctorCircleUserHeaderView.icCertified.background =
                            LayoutToDrawableConverter.convertLayoutToDrawable(requireContext(), R.layout.layout_certified_yes)
                    }
                    Authen.RUNNING.value -> {
                        includeDoctorCircleUserHeaderView.icCertified.background =
                            LayoutToDrawableConverter.convertLayoutToDrawable(requireContext(), R.layout.layout_certified_audit)
                    }
                    Authen.FAILURE.value -> {
                        includeDoctorCircleUserHeaderView.icCertified.background =
                            LayoutToDrawableConverter.convertLayoutToDrawable(requireContext(), R.layout.layout_certified_not)
                    }
                }
            }

            getMViewModel()?._UserProfileModelState?.observe(this@EBSUserCircleInfoFragment) {
                includeDoctorCircleUserHeaderView.tvDoctorUserName.text = String.format(
                    resources.getString(R.string.doctor_user_name),
                    it.nickName,
                    if (StringUtils.isEmpty(DoctorTitle.desOf(it?.doctorTitle).des)) "" else " | ",
                    DoctorTitle.desOf(it?.doctorTitle).des
                )
                includeDoctorCircleUserHeaderView.tvDoctorPosition.text = String.format(
                    resources.getString(R.string.doctor_position),
                    StringUtils.null2Length0(it?.hospital),
                    if (StringUtils.isEmpty(StringUtils.null2Length0(it?.discipline))) "" else " | ",
                    StringUtils.null2Length0(it?.discipline)
                )
                Glide.with(this@EBSUserCircleInfoFragment)
                    .load(it.avatar)
                    .placeholder(R.mipmap.ic_launcher)
                    .transform(CenterCrop(), GlideRoundTransform())
                    .into(includeDoctorCircleUserHeaderView.ivHeaderAvatar)
                // INVISIBLE hides the certification badge but keeps its layout space.
                includeDoctorCircleUserHeaderView.icCertified.visibility = View.INVISIBLE
            }

            // This fills the counts requested by queryViewAndLikeCount at the end of initData.
            doctorCircleViewModel.viewAndLikeCount.observe(this@EBSUserCircleInfoFragment) {
                // Concatenating with an empty string turns the count into text before it is set on
                // the view.
                includeDoctorCircleUserHeaderView.tvViewCount.text = ""+it.viewCount
                includeDoctorCircleUserHeaderView.tvPraiseCount.text = ""+it.likeCount
            }
        }
    }

    override fun init(root: View) {
        setToolBar(
            title = "",
            textColor = R.color.color_toolbar_title,
            backgroundColor = R.color.color_toolbar
        )
        initData()
        initDoctorCircleHeader()
    }

    private fun initData() {
        getMViewBinding()?.apply {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            // Without a UserBean argument the method stops here, leaving no pager, no tab data and
            // no count query.
            val user = arguments?.getSerializable(USER) as UserBean?
            if (null == user) {
                return
            }
            Glide.with(this@EBSUserCircleInfoFragment)
                .load(user.userAvatarUrl)
                .placeholder(R.mipmap.ic_launcher)
                .transform(CenterCrop(), GlideRoundTransform())
                .into(includeDoctorCircleUserHeaderView.ivHeaderAvatar)

            // The counts show "0" until queryViewAndLikeCount delivers through the
            // viewAndLikeCount observer.
            includeDoctorCircleUserHeaderView.tvViewCount.text = "0"
            includeDoctorCircleUserHeaderView.tvPraiseCount.text = "0"

            // The order here must match the tab order: publish at index 0, favourite at index 1.
            val fragments = arrayListOf<Fragment>()
            // The logged-in user's own circle also shows the favourites tab
            if (user.userMobile == ELabProfileManager.getInstance().loginAccount) {
                tabLayout.visibility = View.VISIBLE
                fragments.add(EbsUserCirclePublishFragment.newInstance(user.userId))
                fragments.add(EbsUserCircleFavouriteFragment.newInstance(user.userId))
                // The logged-in user's profile is requested without an id; another user's is
                // requested by userId.
                getMViewModel()?.getUserProfileInfo()
            } else {
                tabLayout.visibility = View.GONE
                fragments.add(EbsUserCirclePublishFragment.newInstance(user.userId))
                getMViewModel()?.getUserProfileInfo(user.userId)
            }

            // Swiping is off, so the page changes only through tab selection.
            viewPager.isUserInputEnabled = false
            // The adapter hands back the instances built above, so each page is created once per
            // initData call.
            viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }

            tabLayout.setTabData(mTabEntities)
            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    viewPager.setCurrentItem(position)
                }

                // Reselecting the current tab does nothing.
                override fun onTabReselect(position: Int) {

                }
            })

            doctorCircleViewModel.queryViewAndLikeCount(user.userId)
        }
    }

    private fun initDoctorCircleHeader() {
        getMViewBinding()?.apply {
            ELabProfileManager.getInstance().userInfo?.let {
                Glide.with(requireContext())
                    .load(it.avatar)
                    .placeholder(R.mipmap.ic_launcher)
                    .transform(CenterCrop(), GlideRoundTransform())
                    .into(includeDoctorCircleUserHeaderView.ivHeaderAvatar)
            }
        }
    }

    companion object {
        /**
         * Key for the serialized UserBean read in initData.
         */
        val USER = "user"
    }
}
