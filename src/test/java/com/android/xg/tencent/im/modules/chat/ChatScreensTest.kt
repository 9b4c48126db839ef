/*
 * Renders the chat fragments inside a Robolectric FragmentActivity with a ChatInfo argument. It
 * feeds them messages from other users through the in-process IM, then reads back both what the
 * message list shows and what the peers received. The shown() helper drains the main looper, lays
 * the RecyclerView out at a fixed 1080×5000 size so its items are bound, and flattens each item's
 * non-empty TextView texts. Group and one-to-one screens are checked for message order, for
 * filtering by conversation and for the message types they send, including a gallery video
 * returned through ImagePicker.
 */
package com.android.xg.tencent.im.modules.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.xg.tencent.R
import com.android.xg.tencent.im.kits.TIMConversationTypeMirror
import com.tencent.imsdk.v2.LocalIMService
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.telnono.androidx.picker.imagepicker.ImagePicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The chat screens over the in-process IM, logged in as "A": what they show and what they send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreensTest {
    private val im = LocalIMService.get()

    @Before
    fun login() {
        // Clears the shared IM before logging in as A, so each test starts with empty histories
        // and no groups.
        im.reset()
        V2TIMManager.getInstance().login("A", "sig-A", null)
    }

    @After
    fun logout() {
        V2TIMManager.getInstance().logout(null)
    }

    private fun show(fragment: Fragment, info: ChatInfo): View {
        // The ChatInfo goes in under the "chatInfo" argument key; commitNow attaches the fragment
        // synchronously, so requireView() succeeds right after.
        fragment.arguments = bundleOf("chatInfo" to info)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Sends a text from another user either to a receiver or into a group; the callers here pass
     * exactly one of the two.
     */
    private fun text(from: String, body: String, receiver: String? = null, group: String? = null) =
        im.sendMessage(from, V2TIMManager.getMessageManager().createTextMessage(body), receiver, group)

    /** The texts of the shown message items, top to bottom. */
    private fun shown(root: View): List<String> {
        ShadowLooper.idleMainLooper()
        val list = root.findViewById<RecyclerView>(R.id.rv_chat)
        // Without a measure and layout pass the RecyclerView has no children to read; 5000 px of
        // height leaves room for every item these tests create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Each item becomes one string of its texts joined with ", "; a plain text item gives just
        // its body, e.g. "first".
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString() }
    }

    @Test
    fun groupChatShowsTheGroupsMessagesOldestFirstAndSendsOnlyPngOrJpgImages() {
        // Creates a Meeting-type group g1 with B as member, while A is logged in as the creator.
        V2TIMManager.getGroupManager().createGroup(V2TIMGroupInfo().apply { groupID = "g1"; groupType = "Meeting" },
            listOf(V2TIMCreateGroupMemberInfo().apply { userID = "B" }), null)
        text("B", "first", group = "g1")
        text("B", "second", group = "g1")
        val fragment = ChatGroupFragment()
        // The group screen loads the group's existing history and shows it oldest first.
        val root = show(fragment, ChatInfo("会诊", id = "g1", type = TIMConversationTypeMirror.Group))
        assertEquals(listOf("first", "second"), shown(root))

        text("B", "third", group = "g1")
        // A private message to A must not appear on the group screen, while the new group message
        // is appended live.
        text("B", "private", receiver = "A")
        assertEquals(listOf("first", "second", "third"), shown(root))

        val dir = File(System.getProperty("java.io.tmpdir"))
        // Of these three paths only the lowercase .jpg one produces a message; .jpeg and the
        // uppercase .PNG send nothing.
        fragment.sendMessage(File(dir, "scan.jpeg").path)
        fragment.sendMessage(File(dir, "scan.PNG").path)
        fragment.sendMessage(File(dir, "scan.jpg").path)
        // The history is read newest first: the jpg image, then the texts "third", "second" and
        // "first", giving 4 entries.
        val seenByB = im.history("B", "group_g1", 10, null).map { it.elemType }
        assertEquals(listOf(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, V2TIMMessage.V2TIM_ELEM_TYPE_TEXT), seenByB.take(2))
        assertEquals(4, seenByB.size)
    }

    @Test
    fun oneToOneChatSendsTypedTextToThePeerAndShowsIt() {
        text("B", "hello A", receiver = "A")
        val root = show(ChatFragment(), ChatInfo("B", id = "B"))
        root.findViewById<EditText>(R.id.chat_message_input).setText("hello B")
        root.findViewById<View>(R.id.send_btn).performClick()

        // The peer's earlier message and A's own sent text both show, in send order.
        assertEquals(listOf("hello A", "hello B"), shown(root))
        // B's c2c_A conversation holds the typed text as its newest message.
        assertEquals("hello B", im.history("B", "c2c_A", 1, null).single().textElem.text)
    }

    @Test
    fun oneToOneChatShowsThePeersImageAndVideo_andSendsAVideoPickedFromTheGallery() {
        val root = show(ChatFragment(), ChatInfo("B", id = "B"))
        val dir = File(System.getProperty("java.io.tmpdir"))
        val messages = V2TIMManager.getMessageManager()
        im.sendMessage("B", messages.createImageMessage(File(dir, "x-ray.jpg").path), "A", null)
        im.sendMessage("B", messages.createVideoMessage(File(dir, "echo.mp4").path, "mp4", 3, File(dir, "echo.jpg").path), "A", null)
        // Called only to drain the looper and lay out the list; its returned texts are ignored.
        shown(root)
        val list = root.findViewById<RecyclerView>(R.id.rv_chat)
        val kinds = (0 until list.childCount).map { list.getChildAt(it) }.map {
            // Each item is classified by the first of these views it contains: the play button,
            // then the image view, else text.
            if (it.findViewById<View>(R.id.video_play_btn) != null) "video"
            else if (it.findViewById<View>(R.id.content_image_iv) != null) "image" else "text"
        }
        assertEquals(listOf("image", "video"), kinds)

        // The input panel's "more" actions: the gallery video one starts the system picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO)
        root.findViewById<View>(R.id.more_btn).performClick()
        val grid = root.findViewById<RecyclerView>(R.id.rv_grid_more)
        // The grid is measured and laid out like the message list so its cells exist as children
        // that can be searched.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 400)
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView).text == "视频" }.findViewById<View>(R.id.item_parent).performClick()
        val activity = root.context as Activity
        // The started request carries the request code that ImagePicker needs below to match the
        // result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        // The picked video comes back as the activity's result, which the host hands to ImagePicker.
        val clip = File(dir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        ImagePicker.getInstance().onActivityResult(activity, started.requestCode, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(clip)))

        // The picked clip is sent to B as a video message whose path is the clip's own path.
        val seenByB = im.history("B", "c2c_A", 1, null).single()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, seenByB.elemType)
        assertEquals(clip.path, seenByB.videoElem.videoPath)
    }
}
