/*
 * Exercises the Room database through the app's provider singleton and its DAOs, with every test
 * body run as an extension on WallpaperDatabase inside io, which blocks the test thread on the IO
 * dispatcher until the body ends. The countdown and record helpers build rows where only the name
 * and the link vary, so a test finds a stored countdown again by name through countdownNamed
 * rather than through an id returned by insert. The tests cover one row per table, the countdown
 * joined with its classify and its records, and a classify rename and delete carried to its
 * countdowns. The last test reads the event groups and events the database holds before anything
 * is inserted.
 */
package com.tools.countdown.db

import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.EventBean
import com.tools.countdown.db.entity.EventGroupBean
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.db.entity.SmallWidgetBean
import com.tools.countdown.db.entity.SmallWidgetModelBean
import com.tools.countdown.db.entity.SmallWidgetSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DatabaseProvider

/**
 * The database through the app's own provider and DAOs. Room refuses the main thread, so every
 * call runs on the IO dispatcher, as the app's view models do.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * runBlocking makes the call synchronous, so an assertion failing inside the block is thrown
     * back to JUnit and fails the test.
     */
    private fun io(block: WallpaperDatabase.() -> Unit) =
        runBlocking(Dispatchers.IO) { DatabaseProvider.getInstance().getDatabase().block() }

    /**
     * Fixed target day and an ending time of 0 with no repeat, so two countdowns built here differ
     * only in name and classify.
     */
    private fun countdown(name: String, classify: String) = CountdownDayBean(
        eventName = name, targetDay = 1_700_000_000_000L, isGregorianCalendar = true,
        classifyName = classify, repeatType = RepeatType.NONE.name, topTimestamp = 0L,
        isRemind = false, remindingTimestamp = "", autoAdd = false, backgroundPath = "",
        endingTime = 0L, createTimeStamp = System.currentTimeMillis()
    )

    /**
     * The record belongs to the countdown whose id is passed; queryByCountdownId later selects on
     * that link.
     */
    private fun record(name: String, countdownId: Int) = RecordBean(
        eventName = name, targetDay = 1_700_000_000_000L, isGregorianCalendar = true,
        repeatType = RepeatType.NONE.name, isRemind = false, remindingTimestamp = "",
        autoAdd = false, endingTime = 0L, createTimeStamp = System.currentTimeMillis(),
        countdownId = countdownId
    )

    /**
     * single throws when no row or more than one row has the name, so the names within one test
     * must be distinct.
     */
    private fun WallpaperDatabase.countdownNamed(name: String) =
        countdownDayDao().getAll().single { it.eventName == name }

    @Test
    fun eachTableStoresARowAndReadsItBack() = io {
        // Notebook rows are the one place where insert's result is used as the new row's id.
        val note = NoteBookBean("考试", dateTime = 1L, targetTime = 2L)
        val noteId = noteBookDao().insert(note)
        assertEquals("考试", noteBookDao().query().single { it.id == noteId }.name)

        classifyDao().insert(ClassifyBean("生活", 1, 2))
        // The classify is read back by its name, which is the key the countdowns store in
        // classifyName.
        assertEquals(listOf(ClassifyBean("生活", 1, 2)), classifyDao().get("生活"))

        countdownDayDao().insert(countdown("生日", "生活"))
        // The countdown's insert result is not used, so its generated id comes from reading the
        // row back by name.
        val stored = countdownNamed("生日")
        assertEquals("生活", stored.classifyName)

        recordDao().insert(record("体检", stored.id))
        assertEquals("体检", recordDao().queryAll().single { it.countdownId == stored.id }.eventName)

        smallWidgetDao().insert(SmallWidgetBean(widgetId = 7, templateResource = 3, eventName = "考试"))
        // The widget row is found by the widget id 7 given on insert, not by a generated key.
        assertEquals("考试", smallWidgetDao().queryByWidgetId(7).single().eventName)

        // Models are looked up by the size's enum name, so the insert stores
        // SmallWidgetSize.Middle.name, not the enum itself.
        smallWidgetModelDao().insert(SmallWidgetModelBean("SMALL_IMAGE1", SmallWidgetSize.Middle.name, 4, 5))
        val model = smallWidgetModelDao().loadBySize(SmallWidgetSize.Middle.name).single()
        assertEquals(listOf("SMALL_IMAGE1", 4, 5), listOf(model.type, model.displayResource, model.templateResource))

        // Group id 9 lies outside the ids 1 to 6 that the last test reads, so it does not disturb
        // that test's counts.
        eventDao().insert(EventGroupBean(9, 1, "测试组", "测试", "Test", 2, 3))
        eventDao().insert(EventBean(0, 9, "测试事件"))
        assertEquals(listOf("测试事件"), eventDao().findEventsByGroup(9).map { it.eventBean.eventName })
        // A raw query checks the group_name column directly; use closes the cursor, and
        // moveToFirst returns false if no row matched id 9.
        query("SELECT group_name FROM event_group_table WHERE id=?", arrayOf(9)).use {
            assertTrue(it.moveToFirst())
            assertEquals("测试组", it.getString(0))
        }
    }

    @Test
    fun countdownReadsWithItsClassifyAndItsRecords() = io {
        classifyDao().insert(ClassifyBean("工作", 3, 4))
        // Both countdowns are stored under the same classify, and only one of them is joined and
        // checked.
        countdownDayDao().insert(countdown("项目上线", "工作"), countdown("周报", "工作"))
        val launch = countdownNamed("项目上线")
        val other = countdownNamed("周报")

        // The join pairs the countdown with the classify row whose name equals its classifyName;
        // single requires exactly one result for the id.
        val withClassify = countdownDayDao().getWithClassifyById(launch.id).single()
        assertEquals(launch, withClassify.countdownDayBean)
        assertEquals(ClassifyBean("工作", 3, 4), withClassify.classifyBean)

        recordDao().insert(record("第一次", launch.id), record("第二次", launch.id), record("别的", other.id))
        // Only the two records linked to launch come back, in the order they were inserted; the
        // record linked to other is left out.
        assertEquals(listOf("第一次", "第二次"), recordDao().queryByCountdownId(launch.id).map { it.eventName })
    }

    @Test
    fun renamingAndDeletingAClassifyCarryToItsCountdowns() = io {
        classifyDao().insert(ClassifyBean("学习", 0, 0))
        countdownDayDao().insert(countdown("四级", "学习"), countdown("毕业", "学习"))

        // What AddClassifyViewModel.update runs: the classify row, then its countdowns.
        classifyDao().update("读书", 1, 1, "学习")
        // Without this second step the countdowns would keep the old name 学习 and no longer join
        // with any classify row.
        countdownDayDao().updateClassify("读书", "学习")
        assertEquals(listOf(ClassifyBean("读书", 1, 1)), classifyDao().get("读书"))
        assertEquals(listOf("读书", "读书"), listOf(countdownNamed("四级"), countdownNamed("毕业")).map { it.classifyName })

        // What AddClassifyViewModel.delete runs.
        classifyDao().delete("读书")
        // Deleting the classify row alone leaves its countdowns behind; deleteByClassify removes
        // them by the same name.
        countdownDayDao().deleteByClassify("读书")
        assertTrue(classifyDao().get("读书").isEmpty())
        assertTrue(countdownDayDao().getAll().none { it.classifyName == "读书" })
    }

    @Test
    fun newDatabaseHoldsThePresetEventGroups() = io {
        // Groups 1 to 6 exist before any insert, and ORDER BY id keeps the check independent of
        // storage order.
        query("SELECT id, group_name FROM event_group_table WHERE id BETWEEN 1 AND 6 ORDER BY id", null).use {
            // generateSequence stops at the first null, which comes when moveToNext returns false
            // after the last row.
            val groups = generateSequence { if (it.moveToNext()) it.getInt(0) to it.getString(1) else null }.toList()
            assertEquals(listOf(1, 2, 3, 4, 5, 6), groups.map { g -> g.first })
            assertEquals("家庭事件", groups.first().second)
        }
        val counts = (1..6).map { eventDao().findEventsByGroup(it).size }
        // Per-group event counts for groups 1 to 6, 30 events in all.
        assertEquals(listOf(6, 9, 5, 3, 3, 4), counts)
        // A preset event with no countdown set for it comes back with a null countdownDayBean.
        assertTrue(eventDao().findEventsByGroup(2).any { it.eventBean.eventName == "高考" && it.countdownDayBean == null })
    }
}
