/*
 * Robolectric test of BaseVMActivity, typed with the toolbar layout binding. TestActivity exposes
 * the binding and view model and records calls made on its LoadingInter. This lets the test post
 * to the view model's showDialog and dismissDialog and check the order: title, show, dismiss.
 * setToolBar is then called with named arguments and checked on the bound centre title and right
 * text.
 */
package com.telnono.arch.base

import android.app.Application
import android.os.Bundle
import android.view.View
import com.telnono.arch.R
import com.telnono.arch.base.impl.LoadingInter
import com.telnono.arch.base.viewmodel.BaseViewModel
import com.telnono.arch.databinding.LayoutToolBarBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The activity base: binding as content view, view model, loading dialog and setToolBar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseVMActivityTest {

    class TestViewModel : BaseViewModel()

    /**
     * onCreate is overridden only to set an AppCompat theme before the base onCreate, which is
     * expected to call init with the binding's root.
     */
    class TestActivity : BaseVMActivity<TestViewModel, LayoutToolBarBinding>() {
        val loadingCalls = mutableListOf<String>()
        var initRoot: View? = null

        override fun onCreate(saveInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(saveInstanceState)
        }

        /**
         * Records calls in order instead of showing a dialog. setDialogConfig is left empty
         * because the test does not check it.
         */
        override fun onLoadingView(): LoadingInter = object : LoadingInter {
            override fun show() { loadingCalls += "show" }
            override fun setDialogConfig(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {}
            override fun setDialogTitle(title: String) { loadingCalls += "title:$title" }
            override fun dismiss() { loadingCalls += "dismiss" }
        }

        override fun init(root: View) { initRoot = root }
        override fun bindObserver() {}
        fun binding() = mViewBinding
        fun viewModel() = mViewModel
    }

    /**
     * setup() drives the activity to resumed, so LiveData observers registered during creation are
     * active when the test sets values.
     */
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    @Test
    fun bindingViewModelLoadingAndToolBar() {
        val binding = activity.binding()!!
        assertSame(binding.root, activity.initRoot)
        // tool_bar is expected to be the same view as the binding's toolBar.
        assertSame(binding.toolBar, activity.tool_bar)
        assertTrue(activity.viewModel() is TestViewModel)
        // The loading view is expected to get the title before show. dismissDialog carries no
        // payload, so null is the value set.
        activity.viewModel()!!.showDialog.value = DialogRespBean("wait")
        activity.viewModel()!!.dismissDialog.value = null
        assertEquals(listOf("title:wait", "show", "dismiss"), activity.loadingCalls)

        var saved = false
        // backgroundColor takes a color resource id. rightTextClick is expected to run when the
        // right title view is clicked.
        activity.setToolBar(title = "Mark", rightText = "Save", backgroundColor = R.color.color_black,
            rightTextClick = { saved = true })
        assertEquals("Mark", binding.toolBarCenterTitle.text.toString())
        binding.toolBarRightTitle.performClick()
        assertTrue(saved)
    }
}
