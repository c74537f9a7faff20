/*
 * Drives the classify screens end to end under Robolectric. Each test seeds the database through
 * ClassifyScreens, opens activities from real intents and clicks their bound views. It then checks
 * both the widgets and the stored rows. setUp empties the classify and countdown tables before
 * every test, and tearDown ends each activity opened through screens, so no test sees another's
 * data or pages. Results between activities are handed over by hand: the test takes the started
 * intent from the caller's shadow, opens the target itself and feeds the result back with
 * receiveResult.
 */
package com.tools.countdown.classify

import com.tools.countdown.toastShows
import com.tools.countdown.DAY
import com.tools.countdown.waitUntil
import com.tools.countdown.idle
import com.tools.countdown.context
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.ui.classify.activity.AddClassifyActivity
import com.tools.countdown.ui.classify.fragment.ClassifyFragment
import com.tools.countdown.ui.countdown.activity.AddCountdownActivity
import com.tools.countdown.ui.countdown.activity.ClassifySelectActivity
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
import unnamed.ClassifyConstant.CLASSIFY_BACKGROUND
import unnamed.ClassifyConstant.CLASSIFY_LOGO

/** Pick, manage, add, edit and delete a classify. */
@RunWith(RobolectricTestRunner::class)
class ClassifyTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so this helper and its list of
     * opened controllers start empty every time.
     */
    private val screens = ClassifyScreens()

    @Before
    fun setUp() = screens.reset()

    @After
    fun tearDown() = screens.close()

    /**
     * Every seeded classify gets logo 0 and background 0, so later tests can rebuild the same
     * ClassifyBean for openModify and for comparing stored rows; all names in one call are
     * inserted in one blocking io call.
     */
    private fun insert(vararg names: String) =
        screens.io { names.forEach { classifyDao().insert(ClassifyBean(it, CLASSIFY_LOGO[0], CLASSIFY_BACKGROUND[0])) } }

    @Test
    fun pickReturnsTheClassifyToAddCountdown() {
        insert("学习", "工作")
        val addCountdown = screens.open(AddCountdownActivity::class.java, Intent(context(), AddCountdownActivity::class.java))
        // The default is whatever the DAO returns first, not a fixed name, so the test does not
        // depend on the DAO's ordering.
        val first = screens.classifies().first().eventName
        // A new countdown takes the first classify by default.
        waitUntil { addCountdown.mDataBinding.classifyName.text.toString() == first }

        // The click must start ClassifySelectActivity for a result; opening it from that same
        // intent gives the pick mode with its own title.
        addCountdown.mDataBinding.llClassify.performClick()
        val started = shadowOf(addCountdown).nextStartedActivityForResult
        val pick = screens.open(ClassifySelectActivity::class.java, started.intent)
        assertEquals("选择分类", pick.mDataBinding.includeCommonTitle.tvTitle.text.toString())
        waitUntil { pick.mDataBinding.recycleView.adapter?.itemCount == 2 }
        // A cell other than the default is chosen so that the returned value visibly changes the
        // form.
        val cell = pick.mDataBinding.recycleView.cells().first { it.text(R.id.tv_name) != first }
        val other = cell.text(R.id.tv_name)
        cell.performClick()

        assertTrue(pick.isFinishing)
        val result = shadowOf(pick)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The chosen classify comes back as a parcelable ClassifyBean under the SELECTED_CLASSIFY
        // key.
        assertEquals(other, result.resultIntent.getParcelableExtra<ClassifyBean>("SELECTED_CLASSIFY")!!.eventName)
        // The result is delivered to the add page with the original request intent, and idle runs
        // the main looper so the callback updates classifyName.
        shadowOf(addCountdown).receiveResult(started.intent, result.resultCode, result.resultIntent)
        idle()
        assertEquals(other, addCountdown.mDataBinding.classifyName.text.toString())
    }

    @Test
    fun managerAndFragmentListTheClassifies() {
        insert("学习", "工作")
        // The only countdown is 3 days ahead in 学习, so 学习's row should show 考试还有3天 and 工作's row an
        // empty string.
        screens.addCountdown("考试", "学习", System.currentTimeMillis() + 3 * DAY)

        // The manager page opens a classify for editing.
        val manager = screens.open(ClassifySelectActivity::class.java, Intent(context(), ClassifySelectActivity::class.java))
        // Opened with a plain intent rather than the pick request, the same activity shows the
        // manager title.
        assertEquals("分类管理", manager.mDataBinding.includeCommonTitle.tvTitle.text.toString())
        waitUntil { manager.mDataBinding.recycleView.adapter?.itemCount == 2 }
        val cell = manager.mDataBinding.recycleView.cells().first { it.text(R.id.tv_name) == "工作" }
        cell.performClick()
        // Clicking a cell here starts the edit page for a result, with PAGE_TYPE set to
        // PAGE_MODIFY and the bean under DATA.
        val edit = shadowOf(manager).nextStartedActivityForResult.intent
        assertEquals(AddClassifyActivity::class.java.name, edit.component!!.className)
        assertEquals("PAGE_MODIFY", edit.getStringExtra("PAGE_TYPE"))
        assertEquals("工作", edit.getParcelableExtra<ClassifyBean>("DATA")!!.eventName)

        // ClassifyFragment (hosted by a BaseActivity, as its ad call needs) lists each classify
        // with its first countdown, and the grid of all classifies.
        val fragment = ClassifyFragment()
        // commitNow creates the fragment's view at once, so its binding exists before the waits
        // below.
        manager.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.mDataBinding.recycleView.adapter?.itemCount == 2 }
        // The rows are compared as a set of name and showing-text pairs, so the order of
        // classifies does not matter.
        val rows = fragment.mDataBinding.recycleView.cells()
            .map { it.text(R.id.tv_classify_name) to it.text(R.id.tv_item_showing) }.toSet()
        assertEquals(setOf("学习" to "考试还有3天", "工作" to ""), rows)
        // The grid of all classifies is a second list with the same two entries.
        waitUntil { fragment.mDataBinding.classifyRecyclerView.adapter?.itemCount == 2 }

        // A classify added elsewhere shows after the refresh event.
        insert("旅行")
        // The insert alone is not checked; the test expects the list to reach three rows only
        // after this RefreshClassifyEvent is posted.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.tools.countdown.event.RefreshClassifyEvent())
        waitUntil { fragment.mDataBinding.recycleView.adapter?.itemCount == 3 }
        fragment.mDataBinding.addLayout.performClick()
        // The add button uses a plain start rather than a start for result, and it is recorded on
        // the host activity's shadow.
        assertEquals(AddClassifyActivity::class.java.name, shadowOf(manager).nextStartedActivity.component!!.className)
    }

    @Test
    fun addWithLogoAndBackgroundAndRefuseEmptyOrDuplicateNames() {
        // An existing 工作 is needed to trigger the duplicate refusal below.
        insert("工作")
        val add = screens.openAdd()
        assertEquals("新增分类", add.mDataBinding.toolbar.tvTitle.text.toString())
        assertEquals(View.GONE, add.mDataBinding.tvDelete.visibility)

        // A name of blank spaces is refused like an empty one.
        add.mDataBinding.etEventName.setText("  ")
        add.mDataBinding.tvSave.performClick()
        waitUntil { toastShows("请输入分类名称") }

        // The padded name " 工作 " still counts as the existing 工作, so the duplicate check compares
        // the name with surrounding spaces removed.
        add.mDataBinding.etEventName.setText(" 工作 ")
        add.mDataBinding.tvSave.performClick()
        waitUntil { toastShows("分类名称已存在，保存失败") }
        assertFalse(add.isFinishing)
        // After a refusal the page stays open and no row is added.
        assertEquals(1, screens.classifies().size)

        add.mDataBinding.etEventName.setText("旅行")
        // The cell position is the index into the constant arrays: logo cell 2 and background cell
        // 3 should be stored as CLASSIFY_LOGO[2] and CLASSIFY_BACKGROUND[3].
        add.mDataBinding.rvLogo.cells()[2].performClick()
        add.mDataBinding.rvBackground.cells()[3].performClick()
        add.mDataBinding.tvSave.performClick()
        waitUntil { add.isFinishing }
        waitUntil { toastShows("保存成功") }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertTrue(ClassifyBean("旅行", CLASSIFY_LOGO[2], CLASSIFY_BACKGROUND[3]) in screens.classifies())

        // It shows in the pick grid.
        val pick = screens.open(ClassifySelectActivity::class.java, ClassifySelectActivity.createIntent(context()))
        waitUntil { pick.mDataBinding.recycleView.adapter?.itemCount == 2 }
        // Names are compared as a set, so the grid's order is free.
        assertEquals(setOf("工作", "旅行"), pick.mDataBinding.recycleView.cells().map { it.text(R.id.tv_name) }.toSet())
    }

    @Test
    fun renameCarriesToItsCountdowns() {
        insert("学习", "工作")
        // One countdown in each classify lets the test show that a rename moves only the countdown
        // of the renamed classify.
        screens.addCountdown("考试", "学习", System.currentTimeMillis() + DAY)
        screens.addCountdown("会议", "工作", System.currentTimeMillis() + DAY)

        val edit = screens.openModify(ClassifyBean("学习", CLASSIFY_LOGO[0], CLASSIFY_BACKGROUND[0]))
        assertEquals("编辑分类", edit.mDataBinding.toolbar.tvTitle.text.toString())
        assertEquals("学习", edit.mDataBinding.etEventName.text.toString())
        // Another classify's name is refused, as when adding.
        edit.mDataBinding.etEventName.setText("工作")
        edit.mDataBinding.tvSave.performClick()
        waitUntil { toastShows("分类名称已存在，保存失败") }
        assertFalse(edit.isFinishing)
        // A refused rename leaves both stored names as they were.
        assertEquals(setOf("学习", "工作"), screens.classifies().map { it.eventName }.toSet())
        edit.mDataBinding.etEventName.setText("读书")
        // Only the logo changes here, so the stored bean keeps background 0 and takes logo 5.
        edit.mDataBinding.rvLogo.cells()[5].performClick()
        edit.mDataBinding.tvSave.performClick()
        waitUntil { edit.isFinishing }
        waitUntil { toastShows("保存成功") }
        assertEquals(setOf(ClassifyBean("读书", CLASSIFY_LOGO[5], CLASSIFY_BACKGROUND[0]),
            ClassifyBean("工作", CLASSIFY_LOGO[0], CLASSIFY_BACKGROUND[0])), screens.classifies().toSet())
        // The rename is carried to the countdowns: 考试 now points to 读书, while 会议 stays with 工作.
        assertEquals(setOf("考试" to "读书", "会议" to "工作"),
            screens.countdowns().map { it.eventName to it.classifyName }.toSet())

        // Changing only the background keeps the name.
        val again = screens.openModify(ClassifyBean("读书", CLASSIFY_LOGO[5], CLASSIFY_BACKGROUND[0]))
        // Saving under the classify's own name must not be refused as a duplicate; background cell
        // 1 becomes CLASSIFY_BACKGROUND[1] while logo 5 is kept.
        again.mDataBinding.rvBackground.cells()[1].performClick()
        again.mDataBinding.tvSave.performClick()
        waitUntil { again.isFinishing }
        assertTrue(ClassifyBean("读书", CLASSIFY_LOGO[5], CLASSIFY_BACKGROUND[1]) in screens.classifies())
    }

    @Test
    fun deleteAfterConfirmingRemovesItsCountdowns() {
        insert("学习", "工作")
        screens.addCountdown("考试", "学习", System.currentTimeMillis() + DAY)
        screens.addCountdown("会议", "工作", System.currentTimeMillis() + DAY)
        val edit = screens.openModify(ClassifyBean("学习", CLASSIFY_LOGO[0], CLASSIFY_BACKGROUND[0]))
        // Delete is shown on the modify page, unlike the GONE state on the add page.
        assertEquals(View.VISIBLE, edit.mDataBinding.tvDelete.visibility)

        // Thinking again keeps it.
        edit.mDataBinding.tvDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定要删除这个分类吗？删除分类后该分类下的事件也会被删除",
            dialog.findViewById<TextView>(R.id.content_text).text.toString())
        assertEquals("我在想想", dialog.findViewById<TextView>(R.id.cancel_text).text.toString())
        dialog.findViewById<View>(R.id.cancel_text).performClick()
        // Cancelling the dialog keeps both classifies.
        assertEquals(2, screens.classifies().size)

        edit.mDataBinding.tvDelete.performClick()
        // The newest dialog is the second confirm, opened by the second click.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure_button).performClick()
        waitUntil { edit.isFinishing }
        waitUntil { toastShows("删除成功") }
        assertEquals(listOf("工作"), screens.classifies().map { it.eventName })
        // Deleting 学习 also removes its countdown 考试, while 工作 and 会议 remain.
        assertEquals(listOf("会议"), screens.countdowns().map { it.eventName })
    }
}
