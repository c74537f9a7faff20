/*
 * Checks how CountdownViewModel orders and marks the home list. The test inserts eight notes
 * straight into the DAO, runs queryAllNote, and waits until the notes LiveData is filled. It then
 * compares each note's name and targetDays in order, and checks which notes are flagged isExpired.
 */
package com.tools.countdown.notes

import com.tools.countdown.DAY
import com.tools.countdown.waitUntil
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.NoteRepeatType
import com.tools.countdown.ui.countdown.viewmodel.CountdownViewModel
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order of the home list: pinned first, then coming notes by days left, expired ones last. */
@RunWith(RobolectricTestRunner::class)
class NoteSortingTest {

    @Test
    fun pinnedFirstExpiredLastPassedOneOffsDropped() {
        val screens = NotesScreens()
        // Empties the notebook and marks first-run seeding as done, so only the notes inserted
        // below are present.
        screens.reset(seeded = true)
        val now = System.currentTimeMillis()
        // A day twenty days from now but one year back, at noon; a yearly repeat has to roll it
        // forward, which gives 20 days left.
        val inTwentyDaysLastYear = LocalDate.now().minusYears(1).plusDays(20)
            .atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // dateTime is the creation time and targetTime is the target; by default a note is not
        // pinned and does not repeat.
        fun note(name: String, created: Long, target: Long, top: Boolean = false,
                 repeat: String = NoteRepeatType.NONE.type) =
            NoteBookBean(name, dateTime = created, targetTime = target, repeatType = repeat, isTop = top)
        screens.io {
            listOf(
                note("五天后", now, now + 5 * DAY),
                note("两天后", now, now + 2 * DAY),
                note("置顶三十天后", now, now + 30 * DAY, top = true),
                // Given a past date when made: kept, and counted as expired.
                note("三天前", now, now - 3 * DAY),
                note("置顶三天前", now, now - 3 * DAY, top = true),
                // Made before its date, which has now passed: no longer listed.
                note("过期删除", now - 10 * DAY, now - 3 * DAY),
                note("刚刚", now - 2 * DAY, now - 1000),
                note("每年", now, inTwentyDaysLastYear, repeat = NoteRepeatType.REPEAT_YEAR.type)
            ).forEach { screens.dao().insert(it) }
        }

        val viewModel = CountdownViewModel()
        // The query runs asynchronously, so the list is read only once the LiveData is no longer
        // null.
        viewModel.queryAllNote()
        waitUntil { viewModel.notes.value != null }

        val notes = viewModel.notes.value!!
        // The expected order is traced as follows. Pinned notes come first, with the coming one
        // (30) before the expired one (3). Next come the coming notes by days left: "刚刚", whose
        // target passed 1 s ago, still counts as 0, then 2, 5, and the yearly note at 20. Unpinned
        // expired notes come last, and the passed one-off "过期删除" is absent.
        assertEquals(
            listOf("置顶三十天后" to 30, "置顶三天前" to 3, "刚刚" to 0, "两天后" to 2, "五天后" to 5,
                "每年" to 20, "三天前" to 3),
            notes.map { it.name to it.targetDays })
        // Only the notes created with a past target count as expired; "刚刚" at 0 days does not.
        assertEquals(listOf("置顶三天前", "三天前"), notes.filter { it.isExpired }.map { it.name })
    }
}
