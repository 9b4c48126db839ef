package com.android.xg.elab.business.ebs

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.business.ebs.community.DoctorCommunityView
import com.android.xg.elab.business.ebs.community.bean.CommentBean
import com.android.xg.elab.business.ebs.community.bean.CommentType
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean
import com.android.xg.elab.business.ebs.community.bean.PraiseBean
import com.android.xg.elab.business.ebs.community.bean.UserBean
import com.android.xg.elab.business.ebs.community.bean.WordAndVideoBean
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleRefreshListener
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean
import com.android.xg.elab.model.UIModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The doctor-circle feed: a video moment's row (author, views, praises, replies), praise taps and the paging cursor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DoctorCommunityViewTest {

    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val calls = mutableListOf<String>()

    private val view: DoctorCommunityView = Robolectric.buildActivity(Host::class.java).setup().get().let { host ->
        DoctorCommunityView(host).also { host.setContentView(it) }
    }.apply {
        setOnDoctorCircleRefreshListener(object : OnDoctorCircleRefreshListener {
            override fun onRefresh(lastMomentId: String, pageSize: Int) { calls += "refresh $lastMomentId $pageSize" }
            override fun onLoadMore(lastMomentId: String, pageSize: Int) { calls += "more $lastMomentId $pageSize" }
        })
        setDoctorCircleItemClickListener(object : OnDoctorCircleItemClickListener {
            override fun onClickShare(momentId: String?) {}
            override fun onClickPrise(bean: DoctorCircleBean?, realPosition: Int, isPraise: Boolean): Boolean {
                calls += "praise ${bean?.momentId} $realPosition $isPraise"
                return !isPraise
            }
            override fun onClickFavourite(bean: DoctorCircleBean?, realPosition: Int, isFavourite: Boolean) = false
            override fun onClickComment(bean: DoctorCircleBean?, realPosition: Int, type: CommentType?, comment: CommentBean?) {}
            override fun onClickHeader(user: UserBean?) {}
            override fun onPlayVideo(bean: DoctorCircleBean?, realPosition: Int) {}
            override fun onFullScreen(doctorVideoBean: DoctorVideoBean?) {}
        })
    }

    private fun page(lastMomentId: String) = UIModel.DoctorCircleWrapperBean().apply {
        this.lastMomentId = lastMomentId
        doctorCircleBeans = listOf(DoctorCircleBean().apply {
            viewType = 2
            momentId = "m1"
            viewCount = 128
            userBean = UserBean(userName = "Dr. Li")
            wordAndVideoBean = WordAndVideoBean().apply { title = "Case"; videoPath = "https://v.example/a.mp4" }
            praiseBeans = mutableListOf(PraiseBean("Ann"), PraiseBean("Bo"))
            commentBeans = mutableListOf(CommentBean().apply {
                commentType = CommentType.COMMENT_TYPE_REPLY
                parentUserName = "Ann"
                childUserName = "Bo"
                commentContent = "hi"
            })
        })
    }

    private fun firstRow(): View {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun videoMomentRowShowsAuthorViewsPraisesAndReplies() {
        view.setDoctorCircleBeans(page("m1"))
        val row = firstRow()
        assertEquals("Dr. Li", text(row, R.id.tv_nick_name))
        assertEquals("128次浏览", text(row, R.id.tv_eye_view_count))
        assertEquals("Ann, Bo", text(row, R.id.tv_praise_content))
        assertEquals("Ann回复Bo:hi", text(row, R.id.txt_source_content))

        // A tap passes the praise state from before the tap.
        row.findViewById<View>(R.id.iv_praise).performClick()
        assertEquals(listOf("praise m1 0 false"), calls)
    }

    @Test
    fun refreshAsksForTheFirstPageAgainWhateverPageWasLoaded() {
        view.setDoctorCircleBeans(page("m9"))
        view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("refresh 0 10"), calls)
    }
}
