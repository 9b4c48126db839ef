package com.android.xg.elab.business.me

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.navigation.fragment.findNavController
import com.android.xg.elab.R
import com.android.xg.elab.databinding.FragmentModifyBinding
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.telnono.arch.base.BaseVMFragment
import com.telnono.arch.base.extend.getStringById
import com.telnono.arch.tooltip.toast
import com.telnono.arch.utils.SizeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVMFragment::class)
class ModifyFragment : Hilt_ModifyFragment<AccountViewModel, FragmentModifyBinding>() {

    companion object {
        val type = "ModifyType"
        val identifier = "identifier"
        val showContent = "showContent"
        /**
         * These ints are the values read from the type argument, so callers must pass the same
         * numbers.
         */
        val modifyNickName = 0
        val modifyPassword = 1
        val modifySign = 2
        val modifyRemark = 3
    }

    override fun bindObserver() {
        // Every success posted here shows the toast and leaves this screen.
        mViewModel?.modifySuccess?.observe(this) {
            toast(getStringById(R.string.elab_me_modify_success))
            findNavController().navigateUp()
        }
    }

    override fun init(root: View) {
        // getInt returns 0 when the key is absent, so a bundle without a type opens as nickname
        // editing. With no arguments at all, type is null, no branch matches and the title stays
        // empty.
        val type = arguments?.getInt(type)
        val id = arguments?.getString(identifier)
        val content = arguments?.getString(showContent) ?: ""
        var title = ""
        mViewBinding?.let {
            when (type) {
                modifyNickName -> {
                    // Existing text is shown for editing, and the hint appears only when there is
                    // none. The password field is never prefilled.
                    if (content.isEmpty()) {
                        it.etContent.inputEditText.hint =
                            getString(R.string.elab_me_inptut_nick_name_hint)
                    } else {
                        it.etContent.inputEditText.setText(content)
                    }
                    title = getString(R.string.elab_me_modify_nick_name)
                }
                modifyPassword -> {
                    it.etContent.inputEditText.hint =
                        getString(R.string.elab_me_inptut_password_hint)
                    title = getString(R.string.elab_me_modify_password)
                }
                modifySign -> {
                    if (content.isEmpty()) {
                        it.etContent.inputEditText.hint = getString(R.string.elab_me_inptut_sign_hint)
                    } else {
                        it.etContent.inputEditText.setText(content)
                    }
                    title = getString(R.string.elab_me_modify_sign)
                }
                modifyRemark -> {
                    if (content.isEmpty()) {
                        it.etContent.inputEditText.hint =
                            getString(R.string.elab_me_inptut_remark_hint)
                    } else {
                        it.etContent.inputEditText.setText(content)
                    }
                    title = getString(R.string.elab_me_modify_remark)
                }
            }
            setToolBar(title = title, rightTitle = getString(R.string.elab_save),
                leftIcon = R.drawable.icon_back,
                leftClickListener = {
                    findNavController().navigateUp()
                },
                rightClickListener = {
                    hideKeyboard(it.windowToken)
                    modifyInfo(id, type)
                },
                rightTitleColor = R.color.color_toolbar_title,
                toolbarColor = R.color.color_toolbar,
                toolbarDividerColor = null,
                roundDrawableFun = {
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // The 2dp corner becomes 6px at density 3.
                        cornerRadius = SizeUtils.dp2px(2f).toFloat()
                        setColor(resources.getColor(R.color.color_toolbar_right_background))
                    }
                })
            tool_bar_right_title?.setTextSize(12f)
        }

    }

    private fun modifyInfo(id: String?, type: Int?) {
        mViewBinding?.let {
            val content = it.etContent.content
            // Without an identifier, saving does nothing at all: no toast and no request. This
            // applies to every type, even the ones that never pass id on.
            id?.let {
                when (type) {
                    modifyNickName -> {
                        if (content!!.isBlank()) {
                            toast(getString(R.string.elab_me_modify_nick_name_tips))
                        } else {
                            mViewModel?.modifyUserProfileInfo(content)
                        }
                    }
                    modifyPassword -> {
                        if (content!!.isBlank()) {
                            toast(getString(R.string.elab_me_modify_password_tips))
                        } else {
                            // When no login account is stored, the password change is skipped with
                            // no message to the user.
                            ELabProfileManager.instance.loginAccount?.let { username ->
                                mViewModel?.changePassword(username, content)
                            }
                        }
                    }
                    modifySign -> {
                        if (content!!.isBlank()) {
                            toast(getString(R.string.elab_me_modify_sign_tips))
                        } else {
                            mViewModel?.modifyUserProfileInfo(sign = content)
                        }
                    }
                    modifyRemark -> {
                        if (content!!.isBlank()) {
                            toast(getString(R.string.elab_me_modify_remark_tips))
                        } else {
                            // Only the remark change sends the identifier along with the text.
                            // Nickname and signature send only the new text.
                            mViewModel?.modifyUserProfileInfo(id, content)
                        }
                    }
                }
            }
        }
    }
}
