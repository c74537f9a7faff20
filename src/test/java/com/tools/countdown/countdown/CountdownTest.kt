/*
 * Drives the countdown pages under Robolectric. Tests seed classifies, countdowns and records
 * through CountdownScreens, open the detail or add page and act on its bound views. They then
 * check the toast, the stored rows and how the detail refreshes. Pages started by a click on the
 * detail are reached through screens.follow, given the activity class the click should start. The
 * database is reset before each test and opened pages are closed after it.
 */
package com.tools.countdown.countdown

import com.tools.countdown.DAY
import com.tools.countdown.waitUntil
import com.tools.countdown.idle
import com.tools.countdown.context
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.countdownfy.chamberlain.R
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.db.entity.SmallWidgetSize
import com.tools.countdown.ui.countdown.activity.AddCountdownActivity
import com.tools.countdown.ui.countdown.activity.CountdownDetailActivity
import com.tools.countdown.ui.countdown.activity.SmallWidgetActivity
import com.tools.countdown.ui.countdown.fragment.MyWidgetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AddPageType
import unnamed.DateUtils
import java.util.Date

/** Countdown days, their records, the card image and the widget page. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    /**
     * A new instance per test method, as JUnit 4 creates, so each test starts with its own helper.
     */
    private val screens = CountdownScreens()

    @Before
    fun setUp() = screens.reset()

    @After
    fun tearDown() = screens.close()

    /**
     * Seeds one classify and a countdown 5 days ahead in it, then returns the countdown's id
     * together with its opened detail page.
     */
    private fun detailWithCountdown(): Pair<Int, CountdownDetailActivity> {
        screens.addClassify("生活")
        val id = screens.addCountdown("生日", "生活", System.currentTimeMillis() + 5 * DAY)
        return id to screens.openDetail(id)
    }

    /**
     * Pairs each record's name text with its day count in list order, so checks against a list
     * also check the order.
     */
    private fun CountdownDetailActivity.rows() =
        mDataBinding.recycleView.cells().map { it.text(R.id.tv_event_name) to it.text(R.id.tv_between_day) }

    @Test
    fun detailShowsNameDaysTargetDateAndRecords() {
        screens.addClassify("生活")
        val target = System.currentTimeMillis() + 5 * DAY
        val id = screens.addCountdown("生日", "生活", target)
        screens.addRecord("买蛋糕", id, System.currentTimeMillis() + 3 * DAY)
        // One record is 3 days ahead and one 2 days past, so the rows should read 买蛋糕还有 with 3 and
        // 订餐厅已过 with 2.
        screens.addRecord("订餐厅", id, System.currentTimeMillis() - 2 * DAY)

        val detail = screens.openDetail(id)
        val b = detail.mDataBinding
        assertEquals("生日还有", b.eventNameText.text.toString())
        // A target 5 days ahead is shown as 5, with the name and 还有 in a separate view.
        assertEquals("5", b.betweenDayText.text.toString())
        assertEquals("目标日：" + DateUtils.formatDate(Date(target)), b.targetDateText.text.toString())
        // The repeat label is hidden for this countdown.
        assertEquals(View.GONE, b.tvRepeatDay.visibility)
        waitUntil { b.recycleView.adapter?.itemCount == 2 }
        assertEquals(listOf("买蛋糕还有" to "3", "订餐厅已过" to "2"), detail.rows())
    }

    @Test
    fun editTheCountdownFromTheDetail() {
        val (id, detail) = detailWithCountdown()
        detail.mDataBinding.toolbar.ivAction.performClick()
        val edit = screens.follow(detail, AddCountdownActivity::class.java)
        // The page mode travels as an AddPageType name under the TYPE extra.
        assertEquals(AddPageType.TYPE_MODIFY.name, edit.intent.getStringExtra("TYPE"))
        assertEquals("编辑", edit.mDataBinding.toolbar.tvTitle.text.toString())
        assertEquals("生日", edit.mDataBinding.etEventName.text.toString())
        assertEquals("生活", edit.mDataBinding.classifyName.text.toString())

        edit.mDataBinding.etEventName.setText("妈妈生日")
        // Ticking repeat and then choosing the yearly option should be stored as
        // RepeatType.YEAR.name.
        edit.mDataBinding.cbRepeat.performClick()
        edit.mDataBinding.tvRepeatYear.performClick()
        edit.mDataBinding.dataConfirm.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("保存成功", toastText())

        val stored = screens.countdowns().single()
        // The same id, with still only one row, shows that editing updates the countdown in place.
        assertEquals(id, stored.id)
        assertEquals("妈妈生日", stored.eventName)
        assertEquals(RepeatType.YEAR.name, stored.repeatType)
        assertEquals("生活", stored.classifyName)
        // The detail reloads on the refresh event and now shows the yearly repeat.
        waitUntil { detail.mDataBinding.eventNameText.text.startsWith("妈妈生日") }
        assertEquals(View.VISIBLE, detail.mDataBinding.tvRepeatDay.visibility)
        assertTrue(detail.mDataBinding.tvRepeatDay.text.startsWith("每年"))
    }

    @Test
    fun deleteTheCountdownAfterConfirming() {
        val (_, detail) = detailWithCountdown()
        detail.mDataBinding.toolbar.ivAction.performClick()
        val edit = screens.follow(detail, AddCountdownActivity::class.java)
        assertEquals(View.VISIBLE, edit.mDataBinding.tvDelete.visibility)

        edit.mDataBinding.tvDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定要删除这个事件吗？", dialog.findViewById<TextView>(R.id.content_text).text.toString())
        dialog.findViewById<View>(R.id.cancel_text).performClick()
        // Cancelling keeps the countdown.
        assertEquals(1, screens.countdowns().size)

        edit.mDataBinding.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure_button).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("删除成功", toastText())
        assertTrue(screens.countdowns().isEmpty())
        // The detail of a deleted countdown closes.
        waitUntil { detail.isFinishing }
    }

    @Test
    fun addARecordFromTheDetail() {
        val (id, detail) = detailWithCountdown()
        // The record button opens the add page in record mode, where the classify and background
        // rows are hidden.
        detail.mDataBinding.recordText.performClick()
        val add = screens.follow(detail, AddCountdownActivity::class.java)
        assertEquals(AddPageType.TYPE_RECORD_ADD.name, add.intent.getStringExtra("TYPE"))
        assertEquals(View.GONE, add.mDataBinding.llClassify.visibility)
        assertEquals(View.GONE, add.mDataBinding.llBackground.visibility)

        add.mDataBinding.etEventName.setText("看电影")
        add.mDataBinding.lunarCalendar.performClick() // gregorian
        // The month and day arguments are zero-based positions: month 4 and day 19 give
        // 2031-05-20, shown as 20310520 in gregorian mode.
        add.pickDate(add.mDataBinding.tvTime, 2031, 4, 19)
        assertEquals("20310520", add.mDataBinding.tvTime.text.toString())
        // The end time is two days after the start: day index 21 gives May 22.
        add.pickDate(add.mDataBinding.llEndingTime, 2031, 4, 21)
        add.mDataBinding.dataConfirm.performClick()
        waitUntil { add.isFinishing }
        assertEquals("保存成功", toastText())

        val record = screens.records().single()
        assertEquals("看电影", record.eventName)
        // The new record is tied to the countdown it was added from.
        assertEquals(id, record.countdownId)
        assertTrue(record.isGregorianCalendar)
        // The detail list picks up the new record without being reopened.
        waitUntil { detail.mDataBinding.recycleView.adapter?.itemCount == 1 }
        assertEquals("看电影还有", detail.rows().single().first)
    }

    @Test
    fun editThenDeleteARecord() {
        val (id, _) = detailWithCountdown()
        screens.addRecord("买蛋糕", id, System.currentTimeMillis() + 3 * DAY)
        val detail = screens.openDetail(id)
        waitUntil { detail.mDataBinding.recycleView.adapter?.itemCount == 1 }

        // Clicking a record opens the add page in record-modify mode, filled with that record.
        detail.mDataBinding.recycleView.cells().single().performClick()
        val edit = screens.follow(detail, AddCountdownActivity::class.java)
        assertEquals(AddPageType.TYPE_RECORD_MODIFY.name, edit.intent.getStringExtra("TYPE"))
        assertEquals("买蛋糕", edit.mDataBinding.etEventName.text.toString())
        edit.mDataBinding.etEventName.setText("买花")
        edit.mDataBinding.dataConfirm.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("保存成功", toastText())
        assertEquals("买花", screens.records().single().eventName)
        // The detail row follows the rename once it refreshes.
        waitUntil { detail.rows().singleOrNull()?.first == "买花还有" }

        detail.mDataBinding.recycleView.cells().single().performClick()
        val again = screens.follow(detail, AddCountdownActivity::class.java)
        again.mDataBinding.tvDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定要删除这个记录吗？", dialog.findViewById<TextView>(R.id.content_text).text.toString())
        dialog.findViewById<View>(R.id.sure_button).performClick()
        waitUntil { again.isFinishing }
        assertEquals("删除成功", toastText())
        assertTrue(screens.records().isEmpty())
        // After the delete the detail list is empty.
        waitUntil { detail.mDataBinding.recycleView.adapter?.itemCount == 0 }
    }

    @Test
    fun addACountdownWithAClassifyAndALunarTargetDay() {
        screens.addClassify("生活")
        // Two classifies exist, so the default, which is the first, can be told apart from the one
        // picked later.
        screens.addClassify("工作")
        val add = screens.open(AddCountdownActivity::class.java, Intent(context(), AddCountdownActivity::class.java))
        assertEquals("新增", add.mDataBinding.toolbar.tvTitle.text.toString())
        assertEquals(View.GONE, add.mDataBinding.tvDelete.visibility)
        // The first classify is taken by default; the classify page returns another.
        waitUntil { add.mDataBinding.classifyName.text.isNotEmpty() }
        add.mDataBinding.llClassify.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        // The pick result is fed straight to the add page; only the name 工作 is checked, so logo 0
        // and background 0 do not matter.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("SELECTED_CLASSIFY", ClassifyBean("工作", 0, 0)))
        idle()
        assertEquals("工作", add.mDataBinding.classifyName.text.toString())

        add.mDataBinding.etEventName.setText("元宵")
        // The picker starts lunar: 2030, 正月, 十五.
        assertFalse(add.mDataBinding.lunarCalendar.isActivated)
        // In lunar mode, year 2030, month index 0 and day index 14 give the 15th day of the first
        // month, shown as 2030年1月15日 rather than in the digit form of the gregorian mode.
        add.pickDate(add.mDataBinding.tvTime, 2030, 0, 14)
        assertEquals("2030年1月15日", add.mDataBinding.tvTime.text.toString())
        // Month index 0 and day index 0 of 2031 is the first day of that year, which lies after
        // the target.
        add.pickDate(add.mDataBinding.llEndingTime, 2031, 0, 0)
        add.mDataBinding.dataConfirm.performClick()
        waitUntil { add.isFinishing }
        assertEquals("保存成功", toastText())

        val stored = screens.countdowns().single()
        assertEquals("元宵", stored.eventName)
        assertEquals("工作", stored.classifyName)
        assertFalse(stored.isGregorianCalendar)
        assertEquals(RepeatType.NONE.name, stored.repeatType)
        // A freshly added countdown is stored with eventId -1.
        assertEquals(-1, stored.eventId)
        // The lunar date is converted with the same calendar library, and only year, month and day
        // are compared, so the time of day does not matter.
        val expected = Lunar.fromYmd(2030, 1, 15).solar
        assertEquals(expected.toYmd(), Solar.fromDate(Date(stored.targetDay)).toYmd())
    }

    @Test
    fun refusesEachInvalidFormAndAsksBeforeLeaving() {
        val add = screens.open(AddCountdownActivity::class.java, Intent(context(), AddCountdownActivity::class.java))
        val confirm = add.mDataBinding.dataConfirm
        // Each call clicks confirm and returns the latest toast. The order below follows the order
        // of the checks: name, target day, classify, end time, and end time after start.
        fun refusal(): String? { confirm.performClick(); return toastText() }

        add.mDataBinding.etEventName.setText("  ")
        assertEquals("请输入事件名", refusal())
        add.mDataBinding.etEventName.setText("考试")
        assertEquals("请选择目标日", refusal())
        add.mDataBinding.lunarCalendar.performClick() // gregorian
        // Month 5 and day index 9 give 2031-06-10 as the start.
        add.pickDate(add.mDataBinding.tvTime, 2031, 5, 9)
        // No classify exists, so none is selected.
        assertEquals("请选择分类", refusal())
        add.mDataBinding.llClassify.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        // The classify is inserted only after the page opened, so no default was chosen; the pick
        // result then supplies 学习.
        screens.addClassify("学习")
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("SELECTED_CLASSIFY", ClassifyBean("学习", 0, 0)))
        idle()
        assertEquals("请选择结束时间", refusal())
        // Day index 1 gives June 2, before the June 10 start, so the end-before-start refusal
        // follows.
        add.pickDate(add.mDataBinding.llEndingTime, 2031, 5, 1)
        assertEquals("结束时间需大于开始时间", refusal())
        assertFalse(add.isFinishing)
        assertTrue(screens.countdowns().isEmpty())

        // Leaving asks first; 直接退出 leaves without saving.
        add.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您还未保存确定要直接退出吗？", dialog.findViewById<TextView>(R.id.content_text).text.toString())
        assertEquals("直接退出", dialog.findViewById<TextView>(R.id.cancel_text).text.toString())
        dialog.findViewById<View>(R.id.cancel_text).performClick()
        assertTrue(add.isFinishing)
        assertTrue(screens.countdowns().isEmpty())
    }

    @Test
    fun saveCardWritesAnImageFile() {
        val (_, detail) = detailWithCountdown()
        // Both storage permissions are granted on the application shadow before the click, so any
        // permission check in the save passes.
        shadowOf(context() as Application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val dir = context().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // A missing or empty directory counts as 0 files.
        val before = dir.listFiles()?.size ?: 0
        detail.mDataBinding.saveLayout.performClick()
        waitUntil { (dir.listFiles()?.size ?: 0) > before }
        // The newest file by modification time is taken as the one just written.
        val file = dir.listFiles()!!.maxByOrNull { it.lastModified() }!!
        assertTrue(file.name.endsWith(".png"))
        assertTrue(file.length() > 0)
        // The success toast names the full path of the written image.
        assertTrue(toastText()!!.contains(file.absolutePath))
    }

    @Test
    fun widgetPageOpensFromTheDetail() {
        val (_, detail) = detailWithCountdown()
        detail.mDataBinding.smallWidgetText.performClick()
        val page = screens.follow(detail, SmallWidgetActivity::class.java)
        assertEquals("小组件", page.mDataBinding.toolbar.tvTitle.text.toString())
        assertEquals(2, page.mDataBinding.tabLayout.tabCount)
        assertEquals("小号组件", page.mDataBinding.tabLayout.getTabAt(0)!!.text)
        assertEquals("中号组件", page.mDataBinding.tabLayout.getTabAt(1)!!.text)
        // The first tab lists the saved small widgets.
        val saved = screens.io { smallWidgetModelDao().loadBySize(SmallWidgetSize.Small.name) }
        // The wait ends only once the tab fragment exists and its LiveData holds a value.
        waitUntil {
            val tab = page.supportFragmentManager.fragments.filterIsInstance<MyWidgetFragment>().firstOrNull()
            tab?.viewModel?.widgetModels?.value != null
        }
        val tab = page.supportFragmentManager.fragments.filterIsInstance<MyWidgetFragment>().first()
        // The ids are compared as ordered lists, so the tab must keep the DAO's order.
        assertEquals(saved.map { it.id }, tab.viewModel.widgetModels.value!!.map { it.id })
    }
}
