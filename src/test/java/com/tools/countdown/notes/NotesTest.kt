/*
 * Drives the home tab and AddNoteActivity through NotesScreens: it resets the notebook, opens
 * screens, clicks through forms, and reads the rows back as "name+suffix days" strings. Each test
 * checks both the rendered list and header and the rows stored in the DAO, waiting with waitUntil
 * wherever a load or a save runs asynchronously. The tests cover first-run seeding and date-format
 * changes, adding a lunar yearly note, editing and pinning a note, and deleting a note after a
 * confirm dialog. The activities a test opens are all ended in tearDown.
 */
package com.tools.countdown.notes

import com.tools.countdown.toastShows
import com.tools.countdown.DAY
import com.tools.countdown.waitUntil
import com.tools.countdown.idle
import android.view.View
import android.widget.TextView
import com.contrarywind.view.WheelView
import com.countdownfy.chamberlain.R
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.tools.countdown.db.entity.DateType
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.NoteRepeatType
import com.tools.countdown.event.DateFormatChangedEvent
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The notes list of the home tab, and adding, editing and deleting a note. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own list of opened
     * screens.
     */
    private val screens = NotesScreens()

    @After
    fun tearDown() = screens.close()

    /**
     * Counts whole calendar days from today; the result is negative for a past date and 0 for
     * today.
     */
    private fun daysUntil(date: LocalDate) = ChronoUnit.DAYS.between(LocalDate.now(), date)

    @Test
    fun firstRunListsTheTwoSeededNotesWithTheirDays() {
        // Without the seeded flag, opening the home tab inserts the two first-run notes.
        screens.reset(seeded = false)
        val home = screens.openHome()

        val today = LocalDate.now()
        // On the first day of the year the new-year note is due today (0 days); on any other day
        // it counts to the next year's first day.
        val newYear = if (today.dayOfYear == 1) today else LocalDate.of(today.year + 1, 1, 1)
        // The weekly note counts to the coming Saturday (0 on a Saturday); the nearer note comes first.
        val seeded = listOf("星期六" to today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)), "New Year" to newYear)
            .sortedBy { daysUntil(it.second) }
        // The suffix depends only on whether the day count is 0, and noteRows adds a space before
        // the number.
        val words = seeded.map { (name, date) -> name + if (daysUntil(date) == 0L) "就是今天" else "还有" }
        assertEquals(seeded.indices.map { "${words[it]} ${daysUntil(seeded[it].second)}" },
            home.mDataBinding.recycleView.noteRows())
        // The header shows the nearest note, one tile per digit.
        val nearest = seeded.first().second
        assertEquals(words.first(), home.mDataBinding.nearlyNoteNameText.text.toString())
        // A note 45 days away gives a header with 2 digit tiles.
        assertEquals(daysUntil(nearest).toString().length, home.mDataBinding.dayLeftLayout.childCount)
        // The default pattern, with weekday names from the Chinese locale.
        assertEquals("目标日：" + DateTimeFormatter.ofPattern("yyyy年MM月dd日 (EE)", Locale.CHINA).format(nearest),
            home.mDataBinding.targetDateText.text.toString())

        // A new date format re-renders the header.
        EventBus.getDefault().post(DateFormatChangedEvent("yyyy/MM/dd"))
        // Checked right after post with no waiting, so the header must re-render while the event
        // is being delivered.
        assertEquals("目标日：" + DateTimeFormatter.ofPattern("yyyy/MM/dd").format(nearest),
            home.mDataBinding.targetDateText.text.toString())
        // Seeded once only.
        screens.reset(seeded = true)
        screens.openHome()
        // Reopening after a reset with the flag set must not insert the first-run notes again.
        assertTrue(screens.notes().isEmpty())

        // A pinned one-off note whose day has passed heads the list with its own day, in either format.
        val past = Date(System.currentTimeMillis() - 169 * DAY)
        screens.io { screens.dao().insert(NoteBookBean("毕业典礼", dateTime = System.currentTimeMillis(), targetTime = past.time, isTop = true)) }
        val again = screens.openHome()
        // A past note takes a different suffix in the header, and the list loads asynchronously,
        // hence the wait.
        waitUntil { again.mDataBinding.nearlyNoteNameText.text.toString() == "毕业典礼已经" }
        // The expected dates are formatted from the Date with SimpleDateFormat, using the same
        // patterns as above.
        assertEquals("目标日：" + SimpleDateFormat("yyyy年MM月dd日 (EE)", Locale.CHINA).format(past), again.mDataBinding.targetDateText.text.toString())
        EventBus.getDefault().post(DateFormatChangedEvent("yyyy/MM/dd"))
        assertEquals("目标日：" + SimpleDateFormat("yyyy/MM/dd").format(past), again.mDataBinding.targetDateText.text.toString())
    }

    @Test
    fun addsALunarYearlyNoteWithAColour() {
        screens.reset(seeded = true)
        val home = screens.openHome()
        // The add button starts AddNoteActivity, and openStarted builds it from the intent that
        // was recorded.
        home.mDataBinding.addImage.performClick()
        val add = screens.openStarted(home.requireActivity())
        val form = add.mDataBinding
        assertEquals("添加新日子", form.includeCommonTitleWhite.titleText.text.toString())

        // Saving without a name is refused.
        form.llSave.performClick()
        // The refused save leaves a toast and stores nothing.
        waitUntil { toastShows("请填写事件名称") }
        assertTrue(screens.notes().isEmpty())

        form.etNoteName.setText("春节")
        // Switches the form to the lunar calendar, which shows the lunar marker.
        form.rlDateType.performClick()
        assertEquals(View.VISIBLE, form.tvLunar.visibility)
        // The lunar date picker: 正月初一 of this lunar year.
        form.tvTargetDate.performClick()
        // Index 0 on both wheels picks the first month and the first day of the lunar year.
        add.findViewById<WheelView>(R.id.month).setCurrentItem(0)
        add.findViewById<WheelView>(R.id.day).setCurrentItem(0)
        add.findViewById<View>(R.id.tv_confirm).performClick()
        // Repeat: every year (the fourth option).
        form.tvRepeat.performClick()
        // Index 3 is the fourth repeat option, and its type string becomes the row's text.
        add.findViewById<WheelView>(R.id.options1).setCurrentItem(3)
        add.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(NoteRepeatType.REPEAT_YEAR.type, form.tvRepeat.text.toString())
        // The fourth colour tile.
        form.recycleView.laidOut().getChildAt(3).performClick()
        // The refused save above was also a click on the same button.
        Thread.sleep(600) // the save button takes one click per half second
        form.llSave.performClick()
        waitUntil { add.isFinishing }

        val saved = screens.notes().single()
        assertEquals(listOf("春节", DateType.Lunar.type, NoteRepeatType.REPEAT_YEAR.type, 3),
            listOf(saved.name, saved.dateType, saved.repeatType, saved.colorIndex))
        // The expected day is the next 正月初一. The code takes this lunar year's first day, and if
        // its solar date (compared as toYmd strings) is already past, it moves on to the next
        // lunar year's.
        val lunarYear = Lunar.fromDate(Date()).year
        var spring = Lunar.fromYmd(lunarYear, 1, 1).solar
        if (spring.toYmd() < Solar.fromDate(Date()).toYmd()) spring = Lunar.fromYmd(lunarYear + 1, 1, 1).solar
        val days = daysUntil(LocalDate.of(spring.year, spring.month, spring.day))
        val prefix = if (days == 0L) "就是今天" else "还有"
        // The home list refreshes asynchronously after the form closes.
        waitUntil { home.mDataBinding.recycleView.noteRows() == listOf("春节$prefix $days") }
    }

    @Test
    fun editsANoteFromItsRow() {
        screens.reset(seeded = true)
        val now = System.currentTimeMillis()
        screens.io { screens.dao().insert(NoteBookBean("生日", dateTime = now, targetTime = now + 10 * DAY)) }
        screens.io { screens.dao().insert(NoteBookBean("考试", dateTime = now, targetTime = now + 3 * DAY)) }
        val home = screens.openHome()
        // The rows are sorted by days left, so 3 comes before 10.
        assertEquals(listOf("考试还有 3", "生日还有 10"), home.mDataBinding.recycleView.noteRows())

        // noteRow matches by prefix, because the name view also carries the suffix.
        home.mDataBinding.recycleView.noteRow("生日").performClick()
        val edit = screens.openStarted(home.requireActivity())
        val form = edit.mDataBinding
        // Edit mode has its own title and shows the delete button, and the name field is filled
        // from the note.
        assertEquals("编辑日子", form.includeCommonTitleWhite.titleText.text.toString())
        assertEquals("生日", form.etNoteName.text.toString())
        assertEquals(View.VISIBLE, form.tvDelete.visibility)

        form.etNoteName.setText("妈妈生日")
        // Toggles the pin before saving.
        form.rlIsTop.performClick()
        form.llSave.performClick()
        waitUntil { edit.isFinishing }

        // Pinned, so now first.
        waitUntil { home.mDataBinding.recycleView.noteRows() == listOf("妈妈生日还有 10", "考试还有 3") }
        assertTrue(screens.notes().single { it.name == "妈妈生日" }.isTop)
    }

    @Test
    fun deletesANoteAfterConfirming() {
        screens.reset(seeded = true)
        val now = System.currentTimeMillis()
        screens.io { screens.dao().insert(NoteBookBean("旅行", dateTime = now, targetTime = now + 5 * DAY)) }
        val home = screens.openHome()
        home.mDataBinding.recycleView.noteRow("旅行").performClick()
        val edit = screens.openStarted(home.requireActivity())

        // Cancel keeps it.
        edit.mDataBinding.tvDelete.performClick()
        // Cancel in the confirm dialog; idle runs the work the click queues before the checks.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel_text).performClick()
        idle()
        assertFalse(edit.isFinishing)
        // The note remains both in the database and on the open edit screen.
        assertEquals(1, screens.notes().size)

        edit.mDataBinding.tvDelete.performClick()
        // The same dialog's delete button removes the note and closes the screen.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.delete_text).performClick()
        waitUntil { edit.isFinishing }
        assertTrue(screens.notes().isEmpty())
        // The home list must empty on its own after the screen closes.
        waitUntil { home.mDataBinding.recycleView.noteRows().isEmpty() }
    }
}
