/*
 * Opens the three language pickers with the extras the app passes and checks what each pick stores
 * and posts. The test class registers itself on EventBus in init and unregisters in done, so
 * events holds every EventBusCarrier type posted during one test. The helpers read the
 * LanguageAdapter rows, cut out the recents under the "#" header, and tap a row after scrolling to
 * it. In searchRecentsAndDefaultsPerLocale, each step depends on the SPUtils values the earlier
 * picks stored, so its steps must stay in order.
 */
package com.valtator.speakfreely.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LanguageAdapter
import com.blankj.utilcode.util.SPUtils
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder
import com.raizlabs.android.dbflow.config.FlowManager
import com.valtator.nqcore.bean.EventBusCarrier
import com.valtator.speakfreely.ui.bean.LangType
import com.valtator.speakfreely.ui.bean.LanguageBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The language pickers, opened with the extras the app sends, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguagePickersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A new list for each test, filled by onEvent.
     */
    private val events = ArrayList<Int>()

    @Subscribe
    fun onEvent(event: EventBusCarrier) {
        events.add(event.eventType)
    }

    @Before
    fun init() {
        FlowManager.init(app)
        FlowManager.initModule(AppGeneratedDatabaseHolder::class.java)
        EventBus.getDefault().register(this)
    }

    @After
    fun done() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The extras lambda runs on the intent before setup builds the activity.
     */
    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit): T =
        Robolectric.buildActivity(type, Intent(app, type).apply(extras)).setup().get()

    /**
     * A list backed by any adapter other than LanguageAdapter fails this cast.
     */
    private fun rows(list: RecyclerView) = (list.adapter as LanguageAdapter).items

    /** The rows under the "#" header: the stored recents of this mode and side. */
    private fun recents(list: RecyclerView) = rows(list).dropWhile { it.content != "#" }.drop(1).takeWhile { it.type == 1 }.map { it.code }

    /** Scrolls the list to the row, as a finger would, and taps it where it shows. */
    private fun tap(list: RecyclerView, row: (LanguageBean) -> Boolean) {
        val position = rows(list).indexOfFirst(row)
        // Rows that are off screen have no view holder, so the list is scrolled and its layout run
        // before the row is looked up.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        TestStart.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The last language of the list, at its bottom. */
    private fun last(list: RecyclerView) = rows(list).last { it.type == 1 }

    @Test
    fun picksTheDialogueLanguageOfEachSide() {
        val screen = open(LanguageActivity::class.java) { putExtra("type", LangType.Dialogue.filed); putExtra("isLeft", false) }
        val list = screen.viewBinding.listView
        // Expected recents for the right side of dialogue mode, in order.
        assertEquals(listOf(36, 9, 8, 22, 23, 30, 15, 6, 24, 11, 28), recents(list))
        val last = last(list)
        tap(list) { it === last }
        assertEquals(last.code, SPUtils.getInstance().getInt("right_lang_dialogue"))
        // Exactly one event per pick.
        assertEquals(listOf(108), events)
        // A pick closes the picker.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun picksACallLanguage() {
        // With isOwner false, the pick is stored under the other side's key.
        val screen = open(CallLanguageActivity::class.java) { putExtra("isOwner", false) }
        val list = screen.getViewBinding().recyclerView
        assertEquals(listOf(36, 9, 22, 23, 30, 15, 6, 11), recents(list))
        val last = last(list)
        tap(list) { it === last }
        assertEquals(last.code, SPUtils.getInstance().getInt("call_other_side_lang"))
        assertEquals(listOf(204), events)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun picksTheTranscriptionLanguage() {
        val screen = open(InterpretTransLangActivity::class.java) {}
        val list = screen.getViewBinding().recyclerView
        val last = last(list)
        tap(list) { it === last }
        assertEquals(last.code, SPUtils.getInstance().getInt("lang_dialogue_interpret_trans"))
        assertEquals(listOf(600), events)
    }

    @Test
    fun searchRecentsAndDefaultsPerLocale() {
        // defaults: the photo mode's left side offers auto-detect first, selected while nothing is stored
        val photo = open(LanguageActivity::class.java) { putExtra("type", LangType.OCR.filed); putExtra("isLeft", true) }
        // Auto-detect (-1) heads the OCR left side's recents.
        assertEquals(listOf(-1, 36, 9, 22, 23, 30, 15, 6, 11), recents(photo.viewBinding.listView))
        assertTrue(rows(photo.viewBinding.listView).first { it.code == -1 }.selected)
        // auto-detect, once picked, is still its one row and no recent
        tap(photo.viewBinding.listView) { it.code == -1 }
        val photoAgain = open(LanguageActivity::class.java) { putExtra("type", LangType.OCR.filed); putExtra("isLeft", true) }
        assertEquals(listOf(-1, 36, 9, 22, 23, 30, 15, 6, 11), recents(photoAgain.viewBinding.listView))
        // search: part of a name shows only the languages that hold it, in place of the list
        photoAgain.viewBinding.searchView.text.setText("阿拉伯")
        val found = rows(photoAgain.viewBinding.secondList)
        assertTrue(found.isNotEmpty() && found.all { it.content.contains("阿拉伯") })
        assertEquals(View.GONE, photoAgain.viewBinding.listView.visibility)
        tap(photoAgain.viewBinding.secondList) { it.code == 1 }
        assertEquals(1, SPUtils.getInstance().getInt("left_lang_dialogue_ocr"))
        // recents: the same language picked in one-touch joins one-touch's own recents
        val oneTouch = open(LanguageActivity::class.java) { putExtra("type", LangType.OneTouch.filed); putExtra("isLeft", true) }
        // One-touch keeps its own recents, so the OCR pick of 1 does not show here.
        assertFalse(1 in recents(oneTouch.viewBinding.listView))
        oneTouch.viewBinding.searchView.text.setText("阿拉伯")
        tap(oneTouch.viewBinding.secondList) { it.code == 1 }
        // Three picks so far: -1 and 1 in OCR, each posting 450, and 1 in one-touch, posting 104.
        assertEquals(listOf(450, 450, 104), events)
        val again = open(LanguageActivity::class.java) { putExtra("type", LangType.OneTouch.filed); putExtra("isLeft", true) }
        assertTrue(1 in recents(again.viewBinding.listView))
        // Only the stored pick is marked selected.
        assertEquals(setOf(1), rows(again.viewBinding.listView).filter { it.selected }.map { it.code }.toSet())
        // locale: outside zh/en one flat list without letters or side bar, and search still finds
        RuntimeEnvironment.setQualifiers("fr")
        val call = open(CallLanguageActivity::class.java) { putExtra("isOwner", true) }
        assertEquals(View.GONE, call.getViewBinding().sideBarView.visibility)
        // Rows of type 0 are the letter headers; none are shown here.
        assertFalse(rows(call.getViewBinding().recyclerView).any { it.type == 0 })
        call.getViewBinding().searchView.text.setText("日语")
        // A single match, code 22.
        assertEquals(listOf(22), rows(call.getViewBinding().secondRecyclerView).map { it.code })
    }
}
