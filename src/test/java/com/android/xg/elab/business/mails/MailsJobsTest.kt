/*
 * Tests the Me tab's news (conversation), chat, friend and contacts screens, using a local backend
 * for the app login and LocalIMService as the in-process IM; both are made fresh before each test.
 * Other accounts act on the IM through asUser, which logs in as them, runs a block and logs out.
 * Only after that does openMain log ME in through AccountViewModel and build MainActivity. Screens
 * are reached with click, which idles the main looper, and are inspected through screen(), the nav
 * host's current fragment, and rows(), which lays out a RecyclerView so that its items exist as
 * child views. Checks compare what a screen shows with what the IM holds, read back through
 * friends(), history or the friend application list.
 */
package com.android.xg.elab.business.mails

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.elab.R
import com.android.xg.elab.backend.ElabBackend
import com.android.xg.elab.business.MainSession
import com.android.xg.elab.business.main.MainActivity
import com.android.xg.elab.business.me.ModifyFragment
import com.android.xg.elab.business.news.ChatFragment
import com.android.xg.elab.business.news.FriendInfoFragment
import com.android.xg.elab.business.news.NewFriendFragment
import com.android.xg.elab.business.news.NewsFragment
import com.android.xg.elab.business.news.StartC2CFragment
import com.android.xg.elab.di.NetWorkModule
import com.android.xg.elab.profile.ELabProfileManager
import com.android.xg.elab.viewmodel.AccountViewModel
import com.android.xg.tencent.im.modules.chat.ChatInfo
import com.telnono.androidx.picker.imagepicker.ImagePicker
import com.telnono.androidx.widget.SuperAppCompatEditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * K1-K9 and the IM login: a doctor logs in, MainActivity logs IM in, and the Me tab's news and mails screens run
 * against the in-process IM (other accounts act on it directly) and the host's contacts provider.
 */
@RunWith(RobolectricTestRunner::class)
class MailsJobsTest {
    /**
     * Serves the app login used by openMain; it is started and stopped around each test.
     */
    private lateinit var backend: ElabBackend
    private lateinit var main: MainActivity
    /**
     * The in-process IM; it is reset in setUp so conversations, friends and messages from one test
     * don't reach the next.
     */
    private val im = LocalIMService.get()
    /**
     * A getter, so each use fetches V2TIMManager.getInstance() at that moment.
     */
    private val manager get() = V2TIMManager.getInstance()

    @Before
    fun setUp() {
        backend = ElabBackend.start()
        ELabProfileManager.getInstance().logout()
        im.reset()
    }

    @After
    fun tearDown() {
        // Logs out whichever IM user is current, with no callback.
        manager.logout(null)
        backend.stop()
    }

    /** IM account id sets its nickname and friend policy, does block, and logs out again. */
    private fun asUser(id: String, nick: String, allow: Int = V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY, block: () -> Unit = {}) {
        // The signature is built from the id, as in the other manual IM logins of these tests.
        manager.login(id, "sig-$id", null)
        // allowType is this user's friend policy: with the default allow-any, requests to this
        // user become friendships at once, while with need-confirm they wait as applications, as
        // the request tests show.
        manager.setSelfInfo(V2TIMUserFullInfo().apply { setNickname(nick); allowType = allow }, null)
        block()
        manager.logout(null)
    }

    /**
     * Sends a two-way friend request from the current IM user to id, with an optional verification
     * wording and no callback.
     */
    private fun requestFriend(id: String, wording: String = "") = V2TIMManager.getFriendshipManager().addFriend(
        V2TIMFriendAddApplication(id).apply { setAddWording(wording); setAddType(V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) }, null)

    /**
     * The list is filled only by the success callback; if none has run by the time getFriendList
     * returns, the empty list is returned.
     */
    private fun friends(): List<V2TIMFriendInfo> {
        var list = listOf<V2TIMFriendInfo>()
        V2TIMManager.getFriendshipManager().getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>?) { list = t!! }
            override fun onError(code: Int, desc: String?) = Unit
        })
        return list
    }

    /**
     * Twenty rounds of 50 ms of looper time and 5 ms of real sleep, about 1 s of looper time, let
     * IM callbacks and posted UI work settle.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Logs ME in through the login's view model (app login, then its TIM profile) and starts MainActivity. */
    private fun openMain() {
        // ME must exist in the backend before the view model's login can succeed.
        backend.addDoctor(ME, "pw")
        val module = NetWorkModule()
        // The view model gets an account API built from NetWorkModule's own providers and logs in
        // as ME with password "pw".
        AccountViewModel().apply { api = module.provideAccountRestService(module.provideOkhttpClient()) }
            .login(ME, "pw", "", false, false)
        // Waits up to 10 s of real time for the login to store the TIM profile; MainActivity is
        // built only afterwards, so it finds the profile it uses to log IM in.
        val end = System.currentTimeMillis() + 10_000
        while (ELabProfileManager.getInstance().timProfile == null && System.currentTimeMillis() < end) idle()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the Me tab puts its screen in the nav host; the news and mails screens are
        // reached from there.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_me
        idle()
    }

    /**
     * Granted before a chat is opened in the tests that reach ChatFragment.
     */
    private fun grantChatPermissions() = shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)

    /**
     * The fragment the main nav host shows now, taken as the primary navigation fragment of its
     * child manager; the !! throw if there is none.
     */
    private fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * By default the click looks in the current screen; passing a row view clicks a view inside
     * that row.
     */
    private fun click(id: Int, root: View = screen().requireView()) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    /** The item views of the current screen's list id, laid out. */
    private fun rows(id: Int): List<View> {
        idle()
        val list = screen().requireView().findViewById<RecyclerView>(id)
        // An exact 1080×8000 px measure and layout makes the RecyclerView bind its children, and
        // the tall height leaves room for every row of these short lists; children come back in
        // layout order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(v: View) = MainSession.texts(v)

    /** The current screen shows each of [words]. */
    private fun shows(vararg words: String) =
        assertTrue(MainSession.texts(screen().requireView()).containsAll(words.toList()))

    /**
     * first throws NoSuchElementException when no row shows the text.
     */
    private fun row(list: Int, text: String) = rows(list).first { text in texts(it) }

    @Test
    fun imLogsInAsTheAppAccountAfterTheAppLogin_evenOverAnotherAccountsSession() {
        // Another account's IM session is left open before the app login, to check that
        // MainActivity logs IM in as ME anyway.
        manager.login("13800000099", "sig-old", null)
        openMain()
        assertEquals(ME, manager.loginUser)
    }

    @Test
    fun newsListsConversationsWithUnreadCounts_andOpensTheChat() {
        asUser("B", "李雷")
        asUser("C", "韩梅梅")
        // Two messages from B and one from C, each sent to ME with no callback, give the expected
        // unread counts of 2 and 1.
        im.sendMessage("B", V2TIMManager.getMessageManager().createTextMessage("在吗"), ME, null)
        im.sendMessage("B", V2TIMManager.getMessageManager().createTextMessage("开会"), ME, null)
        im.sendMessage("C", V2TIMManager.getMessageManager().createTextMessage("收到"), ME, null)
        openMain()
        click(R.id.tool_bar_right_icon)

        val shown = rows(com.android.xg.tencent.R.id.rv_conversation).map {
            listOf(com.android.xg.tencent.R.id.conversation_title, com.android.xg.tencent.R.id.conversation_last_msg,
                com.android.xg.tencent.R.id.conversation_unread).map { id -> texts(it.findViewById(id)).joinToString() }
        }
        // C's conversation, which holds the latest message, is listed above B's; each row is read
        // as title, last message and unread count.
        assertEquals(listOf(listOf("韩梅梅", "收到", "1"), listOf("李雷", "开会", "2")), shown)

        click(com.android.xg.tencent.R.id.item_parent, row(com.android.xg.tencent.R.id.rv_conversation, "李雷"))
        // The cast fails if the tap did not open ChatFragment.
        val chat = screen() as ChatFragment
        // The chat receives a ChatInfo under "chatInfo", and its id is the peer's IM id.
        assertEquals("B", (chat.requireArguments().getSerializable("chatInfo") as ChatInfo).id)
    }

    @Test
    fun chatOpenedFromNews_showsThePeersMessages_andSendsTheTypedText() {
        asUser("B", "李雷")
        val messages = V2TIMManager.getMessageManager()
        im.sendMessage("B", messages.createTextMessage("在吗"), ME, null)
        openMain()
        grantChatPermissions()
        click(R.id.tool_bar_right_icon)
        click(com.android.xg.tencent.R.id.item_parent, row(com.android.xg.tencent.R.id.rv_conversation, "李雷"))
        assertTrue(screen() is ChatFragment)

        val list = com.android.xg.tencent.R.id.rv_chat
        // A message that arrives after the chat has opened must show too.
        im.sendMessage("B", messages.createTextMessage("开会"), ME, null)
        screen().requireView().findViewById<EditText>(com.android.xg.tencent.R.id.chat_message_input).setText("好的")
        click(com.android.xg.tencent.R.id.send_btn)
        // Rows are sorted by their top edge so that the order matches the screen: the two received
        // texts, then the sent one.
        assertEquals(listOf("在吗", "开会", "好的"), rows(list).sortedBy { it.top }.map { texts(it).joinToString() })
        // The last message in B's c2c conversation with ME is the typed text, so the send reached
        // the peer.
        assertEquals("好的", im.history("B", "c2c_$ME", 1, null).single().textElem.text)

        // The image and video paths only name files in the temp dir; only the kind of each message
        // row is checked.
        val dir = File(System.getProperty("java.io.tmpdir"))
        im.sendMessage("B", messages.createImageMessage(File(dir, "x-ray.jpg").path), ME, null)
        im.sendMessage("B", messages.createVideoMessage(File(dir, "echo.mp4").path, "mp4", 3, File(dir, "echo.jpg").path), ME, null)
        // drop(3) skips the three text rows; a row with a play button counts as video, one with a
        // content image as image, anything else as text.
        val kinds = { rows(list).sortedBy { it.top }.drop(3).map {
            if (it.findViewById<View>(com.android.xg.tencent.R.id.video_play_btn) != null) "video"
            else if (it.findViewById<View>(com.android.xg.tencent.R.id.content_image_iv) != null) "image" else "text"
        } }
        // The image and video arrive after the three texts and show in that order.
        assertEquals(listOf("image", "video"), kinds())

        // An image picked from the gallery through the input panel goes to the peer and shows in the sender's list.
        click(com.android.xg.tencent.R.id.more_btn)
        (0 until 4).map { MainSession.row(screen().requireView().findViewById(com.android.xg.tencent.R.id.rv_grid_more), it) }
            .first { "图片" in texts(it) }.performClick()
        // The gallery pick is started for a result, and its request code is used to hand the
        // answer back.
        val started = shadowOf(main).nextStartedActivityForResult
        // Creates the picked file with 16 bytes, so its URI points at an existing file.
        val scan = File(dir, "ct.jpg").apply { writeBytes(ByteArray(16)) }
        // Passes the result to ImagePicker as the activity would, with the file's URI as the
        // intent data.
        ImagePicker.getInstance().onActivityResult(main, started.requestCode, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(scan)))
        // The newest message in B's conversation with ME is now of image type, so the pick was
        // sent to the peer.
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, im.history("B", "c2c_$ME", 1, null).single().elemType)
        assertEquals(listOf("image", "video", "image"), kinds())
    }

    @Test
    fun startChatPicksAFriend_andOpensTheChatWithThem() {
        // B's request makes B a friend of ME, so B is listed in the start-chat picker.
        asUser("B", "李雷") { requestFriend(ME) }
        openMain()
        grantChatPermissions()
        click(R.id.tool_bar_right_icon)
        click(com.android.xg.tencent.R.id.page_title_right_group)
        assertTrue(screen() is StartC2CFragment)
        // The picker shows its title and confirm button before a friend is chosen.
        shows("发起会话", "确定")
        row(com.android.xg.tencent.R.id.rv_contact, "李雷").performClick()
        // The toolbar's right title confirms the chosen friend and opens the chat.
        click(R.id.tool_bar_right_title)
        val chat = screen() as ChatFragment
        assertEquals("B", (chat.requireArguments().getSerializable("chatInfo") as ChatInfo).id)
    }

    @Test
    fun friendDeletedFromTheProfileOpenedInTheChat_leavesTheChat() {
        asUser("B", "李雷") { requestFriend(ME) }
        im.sendMessage("B", V2TIMManager.getMessageManager().createTextMessage("在吗"), ME, null)
        openMain()
        grantChatPermissions()
        click(R.id.tool_bar_right_icon)
        click(com.android.xg.tencent.R.id.item_parent, row(com.android.xg.tencent.R.id.rv_conversation, "李雷"))
        // In the chat, the title's right icon opens the peer's profile.
        click(com.android.xg.tencent.R.id.page_title_right_icon)
        assertTrue(screen() is FriendInfoFragment)
        shows("详细资料", "李雷", "ID", "B", "Remark", "Star friend", "Delete friend")
        click(com.android.xg.tencent.R.id.btnDel)
        // Deleting the friend leaves the chat for the news screen and removes the friendship from
        // the IM.
        assertTrue(screen() is NewsFragment)
        assertTrue(friends().isEmpty())
    }

    @Test
    fun mailsListsFriendsUnderTheirPinyinInitials_afterTheFixedRows() {
        asUser("B", "李雷") { requestFriend(ME) }
        asUser("C", "韩梅梅") { requestFriend(ME) }
        asUser("D", "王五") { requestFriend(ME) }
        openMain()
        click(R.id.stv_mails)

        val shown = rows(com.android.xg.tencent.R.id.rv_contact).map { texts(it).joinToString() }
        // The two fixed rows come first, then each friend under a letter header, ordered by the
        // pinyin initial of the nickname: H, L, W.
        assertEquals(listOf("新的朋友", "手机通讯录", "H", "韩梅梅", "L", "李雷", "W", "王五"), shown)
    }

    @Test
    fun friendRequests_sentFromAddFriend_acceptedOrRefusedInNewFriends() {
        // ME's policy is set to need confirmation, so the requests from B and C wait as
        // applications; D gets the same policy, so ME's later request to D waits too.
        asUser(ME, "我", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM)
        asUser("B", "李雷") { requestFriend(ME, "我是李雷") }
        asUser("C", "韩梅梅") { requestFriend(ME, "我是韩梅梅") }
        asUser("D", "王五", V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM)
        openMain()
        click(R.id.stv_mails)
        val contacts = com.android.xg.tencent.R.id.rv_contact
        // The first fixed row's badge counts the two pending requests.
        assertEquals("2", texts(rows(contacts)[0].findViewById(com.android.xg.tencent.R.id.conversation_unread)).single())

        // The "new friends" row lists the requests; one is agreed, the other refused.
        rows(contacts)[0].performClick()
        idle()
        assertTrue(screen() is NewFriendFragment)
        shows("新的联系人", "Accept", "Decline")
        assertEquals(listOf("李雷: 我是李雷", "韩梅梅: 我是韩梅梅"), rows(R.id.rv).map {
            it.findViewById<TextView>(R.id.name).text.toString() + ": " + it.findViewById<TextView>(R.id.description).text
        })
        click(R.id.agree, row(R.id.rv, "李雷"))
        click(R.id.refuse, row(R.id.rv, "韩梅梅"))
        // Accepting and refusing both remove a request from the list, and only the accepted B
        // becomes a friend.
        assertTrue(rows(R.id.rv).isEmpty())
        assertEquals(listOf("B"), friends().map { it.userID })

        // A request sent from "add friend" waits for D's confirmation.
        main.findNavController(R.id.nav_host_fragment_activity_main).navigateUp()
        idle()
        click(com.android.xg.tencent.R.id.page_title_right_group)
        assertTrue(screen() is AddFriendFragment)
        shows("添加好友", "添加", "Verification message")
        screen().requireView().findViewById<EditText>(R.id.user_id).setText("D")
        screen().requireView().findViewById<EditText>(R.id.add_wording).setText("你好")
        // Sending the request returns to MailsFragment.
        click(R.id.tool_bar_right_title)
        assertTrue(screen() is MailsFragment)
        // Switches the IM session to D to read the applications D has received; tearDown logs D
        // out.
        manager.login("D", "sig-D", null)
        var requests = listOf<V2TIMFriendApplication>()
        V2TIMManager.getFriendshipManager().getFriendApplicationList(object : V2TIMValueCallback<V2TIMFriendApplicationResult> {
            override fun onSuccess(t: V2TIMFriendApplicationResult?) { requests = t!!.friendApplicationList }
            override fun onError(code: Int, desc: String?) = Unit
        })
        // ME's request to D, with its wording, waits as D's application.
        assertEquals(listOf(ME to "你好"), requests.map { it.userID to it.addWording })
    }

    @Test
    fun friendProfile_showsTheRemarkSetThroughModify_opensTheChat_andDeletesTheFriend() {
        asUser("B", "李雷") { requestFriend(ME) }
        openMain()
        click(R.id.stv_mails)
        row(com.android.xg.tencent.R.id.rv_contact, "李雷").performClick()
        idle()
        assertTrue(screen() is MailsFriendInfoFragment)
        shows("详细资料", "李雷", "Remark", "Send message", "Delete friend")

        click(com.android.xg.tencent.R.id.remark)
        assertTrue(screen() is ModifyFragment)
        // The remark typed in ModifyFragment is saved on the friend when the toolbar title is
        // tapped, and the profile shows it on return.
        screen().requireView().findViewById<SuperAppCompatEditText>(R.id.et_content).inputEditText.setText("老李")
        click(R.id.tool_bar_right_title)
        assertTrue(screen() is MailsFriendInfoFragment)
        assertEquals("老李", friends().single().friendRemark)
        // The remark row reads as its label followed by the saved value.
        assertEquals(listOf("Remark", "老李"), texts(screen().requireView().findViewById(com.android.xg.tencent.R.id.remark)))

        grantChatPermissions()
        click(com.android.xg.tencent.R.id.btnChat)
        assertEquals("B", (screen().requireArguments().getSerializable("chatInfo") as ChatInfo).id)
        // Back from the chat to the friend profile, where the friend is then deleted.
        main.findNavController(R.id.nav_host_fragment_activity_main).navigateUp()
        idle()
        click(com.android.xg.tencent.R.id.btnDel)
        assertTrue(screen() is MailsFragment)
        assertTrue(friends().isEmpty())
    }

    @Test
    fun phoneContactsListThePeopleOfTheHostsContacts() {
        // Registers PhoneContacts under the contacts authority, so the app's contacts queries are
        // answered by it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        openMain()
        // READ_CONTACTS is granted after MainActivity starts but before the contacts screen opens.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        click(R.id.stv_mails)
        // Row 1 is the second fixed row.
        rows(com.android.xg.tencent.R.id.rv_contact)[1].performClick()
        idle()
        assertTrue(screen() is SystemContactFragment)
        shows("手机通讯录")
        // Numbers show without spaces or hyphens, a number saved without a name shows an empty
        // name, and the order follows the provider's rows.
        assertEquals(listOf("王五: 13800001234", "张三: 13911112222", ": 13700005678"), rows(R.id.rv_system_contact).map {
            it.findViewById<TextView>(R.id.tv_contact_name).text.toString() + ": " + it.findViewById<TextView>(R.id.tv_contact_phone).text
        })
    }

    /** The host's contacts provider with two people and a number saved without a name, one row per number, in sort-key order. */
    class PhoneContacts : ContentProvider() {
        /**
         * The numbers keep spaces and a hyphen, so the screen's formatting is exercised; the null
         * name is a number saved without a name.
         */
        private val people = listOf("王五" to "138-0000 1234", "张三" to "139 1111 2222", null to "137 0000 5678")

        /**
         * Ignores uri, selection, args and sort: every query returns all three people in list
         * order, filling DISPLAY_NAME and NUMBER and leaving any other requested column null; a
         * null projection makes the !! throw.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                people.forEach { (name, number) ->
                    addRow(projection!!.map {
                        when (it) {
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME -> name
                            ContactsContract.CommonDataKinds.Phone.NUMBER -> number
                            else -> null
                        }
                    })
                }
            }

        /**
         * Returning true reports the provider as loaded.
         */
        override fun onCreate() = true
        /**
         * Type lookup and writes are not served: they return null or 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private companion object {
        /**
         * ME is both the phone number registered with the backend and the IM user id that
         * MainActivity is expected to log in as.
         */
        const val ME = "13800000031"
    }
}
