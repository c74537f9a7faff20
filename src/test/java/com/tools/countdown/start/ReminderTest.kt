/*
 * Checks the reminder dialog MainActivity shows at start. The test inserts two countdowns due
 * today under a unique name, only one of them with reminding on, and then starts MainActivity
 * twice. After each start it collects the texts of the dialogs that start opened. The first start
 * must name only the reminding countdown, once, and the second start must name neither.
 */
package com.tools.countdown.start

import com.tools.countdown.visibleTexts
import com.tools.countdown.waitUntil
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.ui.main.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DatabaseProvider
import unnamed.KeyValueStore

/** At start the "就是今天" dialog names each reminder due today, once a day. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    /**
     * A getter, so the DAO is fetched from the database provider on every use.
     */
    private val dao get() = DatabaseProvider.getInstance().getDatabase().countdownDayDao()

    /**
     * targetDay is now, so each countdown is due today; apart from the name, only isRemind differs
     * between the two.
     */
    private fun countdown(name: String, remind: Boolean) = CountdownDayBean(
        eventName = name, targetDay = System.currentTimeMillis(), isGregorianCalendar = true,
        classifyName = "生活", repeatType = "NONE", topTimestamp = 0, isRemind = remind,
        remindingTimestamp = "", autoAdd = false, backgroundPath = "", endingTime = 0,
        createTimeStamp = System.currentTimeMillis(),
    )

    /** Starts MainActivity (agreement accepted, guide seen) and returns the texts of the dialogs it shows. */
    private fun start(): List<String> {
        // The dialogs shown before this start are removed by set difference, so only this start's
        // dialogs are counted.
        val before = StartScreens.shownDialogs().toSet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The reminder check is done once remindingLiveData holds a value.
        waitUntil { main.viewModel.remindingLiveData.value != null }
        return (StartScreens.shownDialogs() - before).flatMap { visibleTexts(it.window!!.decorView) }
    }

    @Test
    fun dueReminderShowsOnceADay() {
        KeyValueStore.put("is_accept_agreement", true)
        KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", true)
        // A nanoTime suffix makes the name unique, so the counts match only this test's rows.
        val name = "提醒${System.nanoTime()}"
        runBlocking(Dispatchers.IO) {
            dao.insert(countdown(name, remind = true), countdown(name + "关", remind = false))
        }

        val first = start()
        // The exact line is the quoted name followed by the suffix, and it must appear exactly
        // once.
        assertEquals(1, first.count { it == "\"$name\"就是今天" })
        // The countdown with reminding off must not appear in any dialog text.
        assertEquals(0, first.count { it.contains("${name}关") })

        val second = start()
        // A second start on the same day shows neither name, since contains also covers the "关"
        // variant.
        assertEquals(0, second.count { it.contains(name) })
    }
}
