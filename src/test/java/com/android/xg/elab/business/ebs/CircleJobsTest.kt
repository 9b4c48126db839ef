/*
 * Robolectric tests that drive the doctor circle in MainActivity against an ElabBackend started
 * fresh for each test and checked both on screen and through the backend's REST services. Each
 * test seeds data in the `before` block of openCircle, which runs before the activity shows; other
 * doctors act through asDoctor, which logs in as them and then logs the previous account back in.
 * The test then taps views and polls with MainSession.await until the expected UI or backend state
 * appears. The helpers list, page, lists and comments find rows by walking the view tree. setUp
 * must run first so that no login, IM conversation or backend data carries over from another test.
 */
package com.android.xg.elab.business.ebs

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.domain.DoctorCommunityRestService
import com.android.xg.elab.model.request.RequestAuth
import com.android.xg.elab.model.request.RequestLogin
import com.android.xg.elab.model.request.RequestMoment
import com.android.xg.elab.model.request.RequestPublish
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.tencent.im.utils.MD5Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telnono.androidx.base.VideoViewActivity
import com.telnono.androidx.widget.video.entity.Video
import java.io.File
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The doctor circle from its tab: the feed (H1) pages and its rows like, favourite, comment, reply, play and go full
 * screen; a row's share opens the share sheet (A8); a user's page (H3-H5) shows the posts (one's own to delete) and
 * one's favourites; others' likes, favourites and comments reach the author's messages (H6) and open the post (H7).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class CircleJobsTest {
    /**
     * Replaced in every setUp, so each test sees only the accounts and posts it creates itself.
     */
    private lateinit var backend: ElabBackend
    /**
     * A process-wide singleton, which is why setUp logs it out. Login and asDoctor change which
     * account it holds, and later calls through account and circle run against that state.
     */
    private val profile = ELabProfileManager.getInstance()
    /**
     * Built lazily from a fresh NetWorkModule on first use; JUnit makes a new test instance per
     * test, so each test builds its own.
     */
    private val account by lazy { NetWorkModule().let { it.provideAccountRestService(it.provideOkhttpClient()) } }
    private val circle: DoctorCommunityRestService by lazy {
        NetWorkModule().let { it.provideDoctorCommunityRestService(it.provideOkhttpClient()) }
    }

    @Before
    fun setUp() {
        // The backend starts before anything logs in, because login and every REST helper call it.
        backend = ElabBackend.start()
        profile.logout()
        V2TIMManager.getInstance().logout(null)
        // Clears the local IM state, such as the administrator conversation that unread() reads,
        // so counts from an earlier test cannot leak in.
        LocalIMService.get().reset()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Logs in through the account service with the MD5 of the shared password "secret", then hands
     * the returned data to the profile. runBlocking is used because loginByAccount is a suspend
     * call.
     */
    private fun login(phone: String) = runBlocking {
        profile.login(phone, "secret", account.loginByAccount(RequestLogin(phone, MD5Utils.getMD5String("secret"), "")).data)
    }

    /** Does [block] as the doctor [phone] (added on first use), then as the one logged in before. */
    private fun <T> asDoctor(phone: String, block: suspend DoctorCommunityRestService.() -> T): T {
        // This is null when nobody is logged in. In that case nothing is restored afterwards and
        // [phone] stays logged in.
        val me = profile.loginAccount
        backend.addDoctor(phone, "secret")
        login(phone)
        // The block's result is kept through also, so the re-login happens after the block and
        // does not change the value returned.
        return runBlocking { circle.block() }.also { me?.let { login(it) } }
    }

    /**
     * Publishes as whoever is logged in, with image and video URLs under the backend's /cos path;
     * for example, "case 3" points at …/cos/case 3.mp4. The momentId is required, and !! throws if
     * the backend omits it.
     */
    private suspend fun DoctorCommunityRestService.post(title: String) = publish(RequestPublish(title, "about $title",
        "${backend.baseUrl()}/cos/$title.png", "${backend.baseUrl()}/cos/$title.mp4", 1, "15", null)).data.momentId!!

    /**
     * Read as the current login, so viewer-relative fields such as likes.hasLike describe that
     * account.
     */
    private fun moment(id: String) = runBlocking { circle.queryOneDynamic(id).data }

    /** MainActivity of [phone] (after [before]) on the doctor-circle tab. */
    private fun openCircle(phone: String, before: () -> Unit = {}): MainActivity =
        MainSession.open(backend, phone, before).also {
            // Switches tabs by clicking the circle item inside the bottom navigation view.
            it.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_ebs).performClick()
        }

    /** The feed list under [root] once it holds [count] posts (not its one loading row). */
    private fun list(root: View, count: Int): RecyclerView {
        // Holds the most recent lookup, so the list returned is the one that met the condition.
        var list: RecyclerView? = null
        assertTrue(MainSession.await {
            list = root.findViewById(R.id.recycler_view)
            // The count must match exactly, and row 0 must lack tv_empty. Otherwise a single
            // loading or empty row would count as one post.
            list?.isShown == true && list?.adapter?.itemCount == count &&
                MainSession.row(list!!, 0).findViewById<View>(R.id.tv_empty) == null
        })
        return list!!
    }

    /** Taps the comment input's send at its centre, once the typed text has laid it out. */
    private fun send(main: MainActivity) {
        val send = main.findViewById<View>(com.android.xg.tencent.R.id.send_btn)
        // Polls until typing has given the send button a height, because tapping at its centre
        // needs real bounds.
        assertTrue(MainSession.await { send.height > 0 })
        MainSession.inside(main, com.android.xg.tencent.R.id.send_btn)
        MainSession.tap(send)
    }

    /**
     * Yields "" when the row has no such view, so comparisons never meet null.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString().orEmpty()

    /** [v] shows the texts of these strings (its titles, labels and buttons). */
    private fun shows(v: View, vararg strings: Any) {
        val texts = MainSession.texts(v)
        // Each argument is either a resource id or a resource name looked up in the app package.
        // For example, "elab_share_to" resolves to R.string.elab_share_to. An unknown name gives
        // id 0, and getString then throws.
        strings.map { v.context.getString(it as? Int ?: v.resources.getIdentifier("$it", "string", v.context.packageName)) }
            .forEach { assertTrue("$it not in $texts", it in texts) }
    }

    @Test
    fun feedPagesAndItsRowsLikeFavouriteCommentReplyAndPlayFullScreen() {
        val ids = mutableListOf<String>()
        // In the before block, another doctor posts "case 1" to "case 11", and ids keeps them in
        // that order. ids.last() is therefore "case 11" and ids[9] is "case 10".
        val main = openCircle("13800000191") { ids += asDoctor("13800000192") { (1..11).map { post("case $it") } } }
        // The first page holds ten posts, newest first, so row 0 is case 11.
        val list = list(main.window.decorView, 10)
        shows(main.window.decorView, R.string.elab_ebs_doctor_circle_title)
        var row = MainSession.row(list, 0)
        assertEquals("case 11", text(row, R.id.tv_title))
        // The author's nick name is "用户" plus the last four digits of the phone, e.g. 13800000192
        // gives 用户0192.
        assertEquals("用户0192", text(row, R.id.tv_nick_name))
        // Scrolling far past the end loads the next page, and the list then holds all 11 posts.
        list.scrollBy(0, 100_000)
        list(main.window.decorView, 11)

        row = MainSession.row(list, 0)
        row.findViewById<View>(R.id.iv_praise).performClick()
        // Checked on the backend as the restored 0191 login, so hasLike means this viewer's own
        // like.
        assertTrue(MainSession.await { moment(ids.last()).likes?.hasLike == true })
        assertTrue(MainSession.await { text(MainSession.row(list, 0), R.id.tv_praise_content) == "用户0191" })
        // the changed row's holder can still go back to the pool once it scrolls away
        assertTrue(list.getChildViewHolder(MainSession.row(list, 0)).isRecyclable)
        // A second tap on the same heart removes the like again.
        MainSession.row(list, 0).findViewById<View>(R.id.iv_praise).performClick()
        assertTrue(MainSession.await { moment(ids.last()).likes?.hasLike == false })
        MainSession.row(list, 0).findViewById<View>(R.id.iv_favourite).performClick()
        // The favourite must hold both on the backend and in the row's selected state.
        assertTrue(MainSession.await { moment(ids.last()).favourited == true && MainSession.row(list, 0).findViewById<View>(R.id.iv_favourite).isSelected })

        // a comment, then a reply to it
        MainSession.row(list, 0).findViewById<View>(R.id.iv_comment).performClick()
        val input = main.findViewById<EditText>(com.android.xg.tencent.R.id.chat_message_input)
        assertTrue(input.isShown)
        input.setText("Clear case")
        send(main)
        // shown in its row at once, without a refresh
        assertTrue(MainSession.await { MainSession.row(list, 0).findViewById<View>(R.id.txt_source_content)?.isShown == true &&
            text(MainSession.row(list, 0), R.id.txt_source_content).contains("Clear case") })
        // Tapping an existing comment turns the next send into a reply, and the input hint names
        // the commenter.
        MainSession.row(list, 0).findViewById<View>(R.id.txt_source_content).performClick()
        assertEquals(main.getString(R.string.elab_ebs_reply) + "用户0191", input.hint.toString())
        input.setText("Agreed")
        send(main)
        assertTrue(MainSession.await { moment(ids.last()).comments?.size == 2 })
        val reply = moment(ids.last()).comments!![1]
        // The reply's parentId must be the first comment's id, which ties it to that comment.
        assertEquals(listOf("Agreed", moment(ids.last()).comments!![0].commentId), listOf(reply.content, reply.parentId))
        // Plain comments read "name:text", and replies read "name回复name:text".
        assertTrue(MainSession.await { comments(MainSession.row(list, 0)) == listOf("用户0191:Clear case", "用户0191回复用户0191:Agreed") })

        // the next post scrolled up and played: counted as a view; the controller's full screen opens the video screen with it
        list.scrollBy(0, MainSession.row(list, 0).height)
        val video = MainSession.row(list, 1).findViewById<View>(R.id.video_view)
        video.findViewById<View>(R.id.iv_play_center).performClick()
        // Starting playback counts one view on the backend.
        assertTrue(MainSession.await { moment(ids[9]).viewCount == 1 })
        // Tapping the video surface brings up the playback controls.
        video.findViewById<PlayerView>(R.id.doctor_video_view).videoSurfaceView!!.performClick()
        // the row's controller (one per bind; those of earlier binds stay hidden)
        val controls = (0 until (video as ViewGroup).childCount).mapNotNull { video.getChildAt(it).findViewById<View>(R.id.media_controller_iv_fullscreen) }
        // single throws unless exactly one fullscreen control is visible, which checks that stale
        // controllers stay hidden.
        controls.single { it.isShown }.performClick()
        // Drains every started intent and keeps the last. It throws if none was started.
        val full = generateSequence { shadowOf(main).nextStartedActivity }.last()
        assertEquals(VideoViewActivity::class.java.name, MainSession.declared(full).component!!.className)
        assertEquals(listOf(moment(ids[9]).video, true), listOf(full.getStringExtra(VideoViewActivity.EXTRA_VIDEO_PATH),
            full.getBooleanExtra(VideoViewActivity.EXTRA_IS_FULLSCREEN, false)))
        // A refresh reloads the rows so the counted view appears in the eye count.
        main.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
        assertTrue(MainSession.await { text(MainSession.row(list, 1), R.id.tv_eye_view_count) == main.getString(R.string.eye_view_count, "1") })
    }

    @Test
    fun shareSheetOffersWeChatMomentsAndWeiboWhichAnswerThatTheirAppIsMissing() {
        val main = openCircle("13800000193") { asDoctor("13800000194") { post("shared case") } }
        val list = list(main.window.decorView, 1)
        // Each pass opens the sheet anew, taps one target and expects the toast naming the app
        // that is not installed.
        for ((target, missing) in listOf(R.id.rl_wechat to "请先安装微信!", R.id.rl_sina_weibo to "请先安装新浪微博!")) {
            MainSession.row(list, 0).findViewById<View>(R.id.iv_share).performClick()
            assertTrue(MainSession.await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_title_to)?.isShown == true })
            val sheet = ShadowDialog.getLatestDialog()
            shows(sheet.window!!.decorView, "elab_share_to", "elab_share_wechat", "elab_share_moments",
                "elab_share_weibo", R.string.elab_auth_dialog_cancel)
            // All three targets (WeChat, moments and Weibo) must be visible at once.
            assertTrue(listOf(R.id.rl_wechat, R.id.rl_friend, R.id.rl_sina_weibo).all { sheet.findViewById<View>(it).isShown })
            MainSession.tap(sheet.findViewById(target))
            // Tapping a target dismisses the sheet before the toast check.
            assertFalse(sheet.isShowing)
            assertTrue(missing, ShadowToast.showedToast(missing)) // the start's update check may toast after it
        }
    }

    @Test
    fun userPageShowsOwnPostsToDeleteAndFavouritesAndAnotherDoctorsPosts() {
        // Runs as 0195 before the screen opens. The other doctor posts twice, then the restored
        // 0195 login posts its own case and favourites the other doctor's first post, which gives
        // three feed rows.
        val main = openCircle("13800000195") {
            val theirs = asDoctor("13800000196") { listOf(post("their first"), post("their second")) }
            runBlocking { circle.post("my case"); circle.favourite(theirs[0]) }
        }
        list(main.window.decorView, 3)
        // Waits for the profile's user info before tapping the header avatar.
        assertTrue(MainSession.await { profile.userInfo != null })
        main.findViewById<View>(R.id.iv_header_avatar).performClick()
        // The avatar leads to the user circle page, which here is one's own page.
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.EBSUserCircleFragment })
        val page = main.findViewById<View>(R.id.include_doctor_circle_user_header_view)
        assertTrue(MainSession.await { text(page, R.id.tv_doctor_user_name).startsWith("用户0195") })
        val tabs = main.findViewById<ViewGroup>(R.id.tab_layout)
        assertTrue(tabs.isShown)
        shows(tabs, R.string.ebs_publish, R.string.ebs_favourite)
        val pages = main.findViewById<View>(R.id.view_pager)
        // The own post carries the more button, which opens the delete dialog.
        val mine = page(pages, "my case")
        mine.findViewById<View>(R.id.iv_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // After the delete, only the other doctor's two posts remain on the backend.
        assertTrue(MainSession.await { runBlocking { circle.momentDynamic("0", "10").data.totalCount } == 2 })
        assertTrue(MainSession.await {
            // The own-posts list now shows the empty text.
            lists(pages).any { MainSession.row(it, 0).findViewById<TextView>(R.id.tv_empty)?.text == main.getString(R.string.ebs_empty) }
        })
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        page(pages, "their first")

        val bar = main.findViewById<ViewGroup>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // The feed now has two rows, and row 0 is the newest, "their second", so its avatar opens
        // that doctor's page.
        MainSession.row(list(main.window.decorView, 2), 0).findViewById<View>(R.id.iv_avatar).performClick()
        assertTrue(MainSession.await { main.findViewById<View>(R.id.tab_layout)?.visibility == View.GONE })
        val theirs = page(main.findViewById(R.id.view_pager), "their second")
        // Another doctor's page has no tabs, and its rows offer no more button.
        assertFalse(theirs.findViewById<View>(R.id.iv_more).isShown)
    }

    /**
     * Collects recycler_view lists depth-first in child order. A matching list is returned as is,
     * so lists nested inside it are not searched.
     */
    private fun lists(root: View): List<RecyclerView> = when {
        root is RecyclerView && root.id == R.id.recycler_view -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The first row of the feed list under [root] that shows [title] first. */
    private fun page(root: View, title: String): View {
        var row: View? = null
        val found = MainSession.await {
            // Only row 0 of each non-empty list is compared against the title.
            row = lists(root).filter { (it.adapter?.itemCount ?: 0) > 0 }.map { MainSession.row(it, 0) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }
            row != null
        }
        // On failure the message carries a dump of the view tree.
        assertTrue("no row $title in ${tree(root)}", found)
        return row!!
    }

    /**
     * Each view renders as "Class(WxH text n=count)", with its children in brackets; for example,
     * "TextView(80x20 my case)".
     */
    private fun tree(v: View): String = "${v.javaClass.simpleName}(${v.width}x${v.height}${if (v is TextView) " " + v.text else ""}" +
        "${if (v is RecyclerView) " n=" + v.adapter?.itemCount else ""})" +
        if (v is ViewGroup) (0 until v.childCount).joinToString(",", "[", "]") { tree(v.getChildAt(it)) } else ""

    private fun comments(row: View): List<String> {
        val out = mutableListOf<String>()
        // Depth-first, so the comments come out in layout order.
        fun walk(v: View) {
            if (v.id == R.id.txt_source_content) out += (v as TextView).text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(row)
        return out
    }

    @Test
    fun othersLikesFavouritesAndCommentsReachTheAuthorsMessagesAndOpenThePost() {
        var id = ""
        // The only post in the feed is the user's own.
        val main = openCircle("13800000197") { id = runBlocking { circle.post("my case") } }
        list(main.window.decorView, 1)
        // While the circle shows: the news badge comes with the notices, no refresh asked.
        asDoctor("13800000198") { like(id); favourite(id); comment(RequestMoment(id, "Which stent?", null, null)) }
        var news: TextView? = null
        assertTrue(MainSession.await {
            news = main.findViewById(R.id.iv_header_news)
            // The badge must read the ebs_news string formatted with 3, without any refresh.
            news?.isShown == true && news?.text.toString() == main.getString(R.string.ebs_news, 3)
        })
        news!!.performClick()
        var found: RecyclerView? = null
        assertTrue(MainSession.await {
            found = main.findViewById(R.id.rv)
            found?.isShown == true && found?.adapter?.itemCount == 3
        })
        val rows = found!!
        shows(main.window.decorView, R.string.navigation_news)
        // Only the comment notice carries content, and it comes first; the like and favourite
        // notices have none.
        assertEquals(listOf("Which stent?", "", ""), (0..2).map { text(MainSession.row(rows, it), R.id.tv_news_content) })
        assertTrue((0..2).all { text(MainSession.row(rows, it), R.id.tv_news_name) == "用户0198" })
        // Opening the news marks the administrator conversation as read.
        assertTrue(MainSession.await { unread() == 0 })

        // Tapping a notice opens the post's detail page.
        MainSession.row(rows, 0).performClick()
        assertTrue(MainSession.await { MainSession.nav(main).currentDestination?.id == R.id.ebsCircleNewsDetailsFragment })
        val post = list(main.window.decorView, 1)
        assertTrue("详情" in MainSession.texts(main.window.decorView))
        assertEquals("my case", text(MainSession.row(post, 0), R.id.tv_title))
        assertTrue(text(MainSession.row(post, 0), R.id.txt_source_content).contains("Which stent?"))
        MainSession.row(post, 0).findViewById<View>(R.id.iv_praise).performClick()
        // Two likes now: the other doctor's and this one.
        assertTrue(MainSession.await { moment(id).likes?.totalCount == 2 })
        MainSession.nav(main).navigateUp()
        assertTrue(MainSession.await {
            // After going back, the news badge is hidden.
            MainSession.nav(main).currentDestination?.id == R.id.navigation_ebs && main.findViewById<View>(R.id.iv_header_news)?.isShown == false
        })
        // back from the news, a comment shows once in its row
        page(main.window.decorView, "my case").findViewById<View>(R.id.iv_comment).performClick()
        val feed = list(main.window.decorView, 1)
        main.findViewById<EditText>(com.android.xg.tencent.R.id.chat_message_input).setText("Drug-eluting")
        send(main)
        assertTrue(MainSession.await { comments(MainSession.row(feed, 0)).any { it.endsWith(":Drug-eluting") } })
        // The comment must appear exactly once in its row, not once per refresh or listener.
        assertEquals(1, comments(MainSession.row(feed, 0)).count { it.endsWith(":Drug-eluting") })
    }

    @Test
    fun approvedDoctorPublishesAVideoCaseFromTheGalleryThatTheFeedShowsAndTheBackendServes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Grants the media-reading permissions that the gallery picker needs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)
        val phone = "13800000199"
        val main = openCircle(phone) {
            val auth = NetWorkModule().let { it.provideAuthRestService(it.provideOkhttpClient()) }
            // Applies for authentication, and the backend then approves it. The wait below needs
            // authen set to 1 before the publish button shows.
            runBlocking { auth.applyForAuthentication(RequestAuth("Zhao", arrayOf("cert.jpg"), 11, 2, 101, null, 1001)) }
            backend.reviewAuthentication(phone, true)
        }
        assertTrue(MainSession.await { profile.userInfo?.authen == 1 && main.findViewById<View>(R.id.floatingActionButton)?.isShown == true })
        main.findViewById<View>(R.id.floatingActionButton).performClick()
        // MainSession.start builds the activity from the intent that the button started.
        val library = MainSession.start(next(main)) as EbsCase2Activity
        shows(library.window.decorView, R.string.elab_ebs_patient_dir_title, R.string.elab_ebs_to_select_from_images)

        // a six-second clip with sound from the gallery
        val clip = File(app.cacheDir, "clip.mp4")
        // Needs ffmpeg on the PATH. It makes a 6-second 160x120 test pattern at 10 fps with a sine
        // tone, and reading the whole output keeps the process from stalling on a full pipe.
        val made = ProcessBuilder("ffmpeg", "-nostdin", "-y", "-f", "lavfi", "-i", "testsrc=duration=6:size=160x120:rate=10",
            "-f", "lavfi", "-i", "sine=duration=6", "-shortest", "-c:v", "libx264", "-c:a", "aac", clip.absolutePath)
            .redirectErrorStream(true).start().apply { inputStream.readAllBytes() }.waitFor()
        assertEquals(0, made)
        library.findViewById<View>(R.id.tool_bar_right_title).performClick()
        // Answers the picker intent the library started with the clip's file URI, as a gallery
        // would.
        shadowOf(library).receiveResult(shadowOf(library).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(clip)))
        val toEdit = next(library)
        // the device's media framework reads the copy's length
        ShadowMediaMetadataRetriever.addMetadata((toEdit.getSerializableExtra("VIDEO_PATH") as Video).videoPath,
            MediaMetadataRetriever.METADATA_KEY_DURATION, "6000")
        val edit = MainSession.start(toEdit) as EditVideoActivity
        shows(edit.window.decorView, R.string.elab_or_next_step)
        edit.findViewById<View>(R.id.tool_bar_right_title).performClick()
        val publish = MainSession.start(next(edit)) as PublishVideoActivity
        shows(publish.window.decorView, "elab_ebs_video_edit_cover", "elab_ebs_video_preview",
            R.string.elab_ebs_video_publish_sure)

        // The cover is copied from an app asset so that its bytes can be compared with what the
        // backend serves.
        val cover = File(app.cacheDir, "cover.png").apply { writeBytes(app.assets.open("ebs.png").readBytes()) }
        publish.findViewById<View>(R.id.tv_edit).performClick()
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(cover)))
        publish.findViewById<EditText>(R.id.tv_title).setText("Left main stenting")
        publish.findViewById<EditText>(R.id.tv_content).setText("Two-stent technique")
        publish.findViewById<View>(R.id.btn_publish).performClick()
        // Publishing finishes the activity once it is done.
        assertTrue(MainSession.await { publish.isFinishing })

        // the new case heads the feed; its video and cover are served at the COS host handed out
        assertTrue(MainSession.await { text(MainSession.row(list(main.window.decorView, 1), 0), R.id.tv_title) == "Left main stenting" })
        // momentDynamic("0", "1") returns the newest post.
        val posted = runBlocking { circle.momentDynamic("0", "1").data.items[0] }
        assertTrue(posted.video!!.startsWith("${backend.baseUrl()}/cos/"))
        // The 6000 ms clip is stored as a duration of 6.
        assertEquals(6L, posted.videoDuration)
        fun served(url: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute()
            .use { it.body!!.bytes() }
        // MP4 files begin with a 4-byte box size followed by the type "ftyp", so bytes 4 to 8 show
        // a real MP4 was uploaded.
        assertEquals("ftyp", String(served(posted.video!!).copyOfRange(4, 8)))
        // The served thumbnail must match the chosen cover byte for byte.
        assertTrue(served(posted.thumbnail!!).contentEquals(cover.readBytes()))
    }

    /** The activity that [from] starts next (permission prompts passed over). */
    private fun next(from: Activity): Intent {
        var intent: Intent? = null
        // Each poll consumes one started intent. Intents without a component are dropped until one
        // names an activity.
        assertTrue(MainSession.await { shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.also { intent = it } != null })
        return intent!!
    }

    private fun unread(): Int {
        // Stays -1 unless the callback ran before getConversation returned. Since -1 never equals
        // 0, await keeps polling.
        var count = -1
        V2TIMManager.getConversationManager().getConversation("c2c_administrator", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation?) { count = t?.unreadCount ?: 0 }
            override fun onError(code: Int, desc: String?) { count = 0 }
        })
        return count
    }
}
