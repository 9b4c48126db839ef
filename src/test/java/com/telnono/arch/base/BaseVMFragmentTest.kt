/*
 * Robolectric tests of BaseVMFragment, hosted in a plain AppCompat activity and attached with
 * commitNow so its view exists before each test. The binding, view model and loading calls are
 * checked as in the activity test. setToolBar is then exercised three ways: named arguments with a
 * right text, a navigation icon with a trailing lambda, and the full positional list with a right
 * icon. Clicks append to a list or counter, so the test sees which lambda each bar view was wired
 * to.
 */
package com.telnono.arch.base

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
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

/** The fragment base: binding, view model, loading dialog and the setToolBar vocabulary. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseVMFragmentTest {

    class TestViewModel : BaseViewModel()

    /**
     * Sets only an AppCompat theme and no layout, so the fragment is added into
     * android.R.id.content.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    class TestFragment : BaseVMFragment<TestViewModel, LayoutToolBarBinding>() {
        val loadingCalls = mutableListOf<String>()
        var initRoot: View? = null

        override fun onLoadingView(): LoadingInter = object : LoadingInter {
            override fun show() { loadingCalls += "show" }
            override fun setDialogConfig(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {}
            override fun setDialogTitle(title: String) { loadingCalls += "title:$title" }
            override fun dismiss() { loadingCalls += "dismiss" }
        }

        override fun init(root: View) { initRoot = root }
        override fun bindObserver() {}
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's view and init have run
     * before this field is assigned.
     */
    private val fragment = TestFragment().also {
        Robolectric.buildActivity(Host::class.java).setup().get().supportFragmentManager
            .beginTransaction().add(android.R.id.content, it).commitNow()
    }

    @Test
    fun bindingViewModelAndLoadingDialog() {
        val binding = fragment.mViewBinding!!
        assertSame(binding.root, fragment.initRoot)
        assertSame(binding.toolBar, fragment.tool_bar)
        assertTrue(fragment.mViewModel is TestViewModel)
        // As in the activity test, the loading view is expected to get the title first, then show,
        // then dismiss.
        fragment.mViewModel!!.showDialog.value = DialogRespBean("wait")
        fragment.mViewModel!!.dismissDialog.value = null
        assertEquals(listOf("title:wait", "show", "dismiss"), fragment.loadingCalls)
    }

    @Test
    fun setToolBarNamesReachTheBar() {
        val clicks = mutableListOf<String>()
        // With a right text and no right icon, the text view is expected visible and the icon
        // hidden, and rTitleClick is wired to the text.
        fragment.setToolBar(
            titleStr = R.string.bubble_loading_title,
            rTitle = "R",
            toolbarColor = R.color.color_red,
            rTitleClick = { clicks += "right" },
        )
        val binding = fragment.mViewBinding!!
        assertEquals(fragment.getString(R.string.bubble_loading_title), binding.toolBarCenterTitle.text.toString())
        assertEquals(View.VISIBLE, binding.toolBarRightTitle.visibility)
        assertEquals(View.GONE, binding.toolBarRightIcon.visibility)
        binding.toolBarRightTitle.performClick()
        // Without a right icon the trailing lambda is the back action.
        fragment.setToolBar(navigationIcon = R.drawable.back) { clicks += "back" }
        (0 until binding.toolBar.childCount).map { binding.toolBar.getChildAt(it) }
            .filterIsInstance<ImageButton>().single().performClick()
        assertEquals(listOf("right", "back"), clicks)
    }

    @Test
    fun rightIconTakesTheTrailingLambdaAndPositionalFormStillWorks() {
        var clarity = 0
        // Fourteen positional arguments are followed by a trailing lambda. The second argument,
        // "HD", is expected in the centre title. Because a right icon is among the arguments, the
        // lambda goes to the right icon rather than the back button.
        fragment.setToolBar(null, "HD", null, R.drawable.back, R.drawable.icon_no_piture, false,
            R.color.color_black, R.color.color_white_ffffff, null, null, false, null, null, null) { clarity++ }
        val binding = fragment.mViewBinding!!
        assertEquals("HD", binding.toolBarCenterTitle.text.toString())
        binding.toolBarRightIcon.performClick()
        assertEquals(1, clarity)
    }
}
