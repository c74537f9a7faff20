/*
 * Exercises the home-screen widgets end to end against Robolectric's AppWidgetManager shadow and
 * the app database: creating a widget from a template for a note, pinning it through the launcher
 * callback, drawing, updating and removing widget rows, configuring a default widget from a saved
 * model, listing saved models, and launching an app from a widget click. Each test starts from
 * empty widget, model and note tables, seeds the rows it needs, and then polls with waitUntil,
 * because the screens and the widget provider do their database work and redraws asynchronously.
 * The helpers row, models and text read the stored state and the drawn widget views.
 */
package com.tools.countdown.widget

import com.tools.countdown.texts
import com.tools.countdown.DAY
import com.tools.countdown.countdown.toastText
import com.tools.countdown.idle
import com.tools.countdown.waitUntil
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.NoteRepeatType
import com.tools.countdown.db.entity.SmallWidgetBean
import com.tools.countdown.db.entity.SmallWidgetModelBean
import com.tools.countdown.db.entity.SmallWidgetSize
import com.tools.countdown.small_widget.receiver.SmallWidgetClickReceiver
import com.tools.countdown.small_widget.receiver.SmallWidgetProvider
import com.tools.countdown.ui.countdown.activity.DefaultWidgetSettingActivity
import com.tools.countdown.ui.countdown.activity.SmallWidgetSettingActivity
import com.tools.countdown.ui.countdown.fragment.MyWidgetFragment
import com.tools.countdown.ui.countdown.fragment.SmallWidgetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DatabaseProvider
import unnamed.KeyValueStore
import unnamed.SmallWidgetManager

/** Home-screen widgets, from the template screen to the launcher and back. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * The Robolectric application, which serves as the context for every manager, receiver and
     * provider call below.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each access fetches the database and manager again instead of keeping a
     * reference.
     */
    private val db get() = DatabaseProvider.getInstance().getDatabase()
    private val manager get() = AppWidgetManager.getInstance(context)

    /**
     * Runs block on Dispatchers.IO and waits for its result, so each database call has finished
     * before the next test line runs.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }
    /**
     * The first stored row for the widget id, or null, so tests can wait for a row to appear or
     * disappear.
     */
    private fun row(id: Int) = io { db.smallWidgetDao().queryByWidgetId(id).firstOrNull() }
    private fun models(size: SmallWidgetSize = SmallWidgetSize.Small) =
        io { db.smallWidgetModelDao().loadBySize(size.name) }
    /**
     * Null when no view has been drawn for the id or the view lacks that TextView, which lets
     * waitUntil poll until a redraw arrives.
     */
    private fun text(id: Int, view: Int) =
        shadowOf(manager).getViewFor(id)?.findViewById<TextView>(view)?.text?.toString()

    /** The list laid out at phone size, so that every row has a view to click. */
    private fun RecyclerView.row(position: Int): View {
        // A 4000-pixel height fits every row the tests use, so getChildAt(position) matches the
        // adapter position when the list starts at the top.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return getChildAt(position)
    }

    /** A one-off note [days] days ahead, as the notes list stores it. */
    private fun note(name: String, days: Int) = NoteBookBean(name, dateTime = System.currentTimeMillis(),
        targetTime = System.currentTimeMillis() + days * DAY, repeatType = NoteRepeatType.NONE.type)

    /**
     * Empties the widget, model and note tables, so each test starts with only the rows it
     * inserts.
     */
    @Before
    fun setUp() {
        io {
            db.openHelper.writableDatabase.execSQL("DELETE FROM small_widget")
            db.openHelper.writableDatabase.execSQL("DELETE FROM small_widget_model")
            db.noteBookDao().query().forEach { db.noteBookDao().delete(it) }
        }
        // False, so the tips dialog after a successful creation appears and its acknowledgement
        // can be checked.
        KeyValueStore.put("SETTING_WIDGET_TIPS", false)
        // The launcher of this device accepts pin requests and answers them with the widget id.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
    }

    @Test
    fun createsAWidgetFromTemplate3ForANote() {
        io { db.noteBookDao().insert(note("考试", 5)) }
        // A yearly note whose day is today (four years on) counts 0 in the day list, as its widget does.
        val anniversary = Calendar.getInstance().apply { add(Calendar.YEAR, -4); set(Calendar.HOUR_OF_DAY, 0) }.timeInMillis
        // A yearly note set four years back at hour 0 today; the day list shows it first with a
        // count of 0.
        io { db.noteBookDao().insert(NoteBookBean("周年", dateTime = anniversary, targetTime = anniversary, repeatType = NoteRepeatType.REPEAT_YEAR.type)) }
        val screen = Robolectric.buildActivity(SmallWidgetSettingActivity::class.java).setup().get()
        val page = screen.mDataBinding

        // Creating before a note is picked is refused.
        page.saveLayout.performClick()
        // Lets the posted toast show before it is read.
        idle()
        assertEquals("请选择纪念日", toastText())
        // The refused creation must leave no model stored.
        assertTrue(models().isEmpty())

        // Pick the note in the day list, then template 3: the preview shows the note's name and days.
        page.countdownSelectLayout.performClick()
        // The day list opens in a dialog, and its rows are read only once the dialog is showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val days = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 is the anniversary note, showing name and "就是今天", then 0 and "天"; row 1 is the
        // exam note, which is picked next.
        assertEquals(listOf("周年就是今天", "0", "天"), texts(days.row(0)))
        days.row(1).performClick()
        idle()
        assertEquals("考试", page.eventNameText.text.toString())
        // Index 2 is the third template, template 3; its preview is the first child of
        // modelContainer.
        page.recycleView.row(2).performClick()
        val preview = page.modelContainer.getChildAt(0)
        assertEquals("考试还有", preview.findViewById<TextView>(R.id.tv_event_name).text.toString())
        assertEquals("5", preview.findViewById<TextView>(R.id.tv_between_day).text.toString())

        // Create: the model is stored, then the launcher pins the widget and calls back.
        val pinned = { manager.getAppWidgetIds(ComponentName(context, SmallWidgetProvider::class.java)) }
        // Saving stores the model and asks the launcher to pin the widget; both happen
        // asynchronously, so the next line waits for both.
        page.saveLayout.performClick()
        waitUntil { models().isNotEmpty() && pinned().isNotEmpty() }
        assertEquals("SMALL_IMAGE3", models().single().type)
        assertEquals("考试", models().single().eventName)
        assertEquals("保存成功", toastText())
        // The callback stores the widget row and draws it.
        val id = pinned().single()
        // The row and the redraw come from the pin callback, after the model is stored.
        waitUntil { row(id) != null && text(id, R.id.tv_between_day) == "5" }
        assertEquals("SMALL_IMAGE3", row(id)!!.type)
        assertEquals("考试还有", text(id, R.id.tv_event_name))
        // The tips dialog shows until acknowledged once.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.success_text).performClick()
        // Clicking success_text stores the acknowledgement, so the tips dialog does not show
        // again.
        assertEquals(true, KeyValueStore.get("SETTING_WIDGET_TIPS", false))
    }

    @Test
    fun aMonthlyNoteOnThe31stCountsToTheEndOfThisMonth() {
        // The 31st of a month over a year back: every month since has had its own last day, short or not.
        val start = Calendar.getInstance().apply { add(Calendar.MONTH, -14); set(Calendar.DAY_OF_MONTH, 1) }
        // Starting at least 14 months back, this steps back until the month has 31 days, so the
        // note falls on a 31st.
        while (start.getActualMaximum(Calendar.DAY_OF_MONTH) < 31) start.add(Calendar.MONTH, -1)
        start.set(Calendar.DAY_OF_MONTH, 31)
        io { db.noteBookDao().insert(NoteBookBean("月底", dateTime = start.timeInMillis, targetTime = start.timeInMillis, repeatType = NoteRepeatType.REPEAT_MONTH.type)) }
        val today = Calendar.getInstance()
        // Days left until the last day of the current month; in a 30-day month on the 27th this is
        // 3, and on the last day 0, which shows "就是今天".
        val days = today.getActualMaximum(Calendar.DAY_OF_MONTH) - today[Calendar.DAY_OF_MONTH]

        Robolectric.buildActivity(SmallWidgetSettingActivity::class.java).setup().get().mDataBinding.countdownSelectLayout.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // Only the first word depends on the count; the number and "天" follow it.
        assertEquals(listOf(if (days == 0) "月底就是今天" else "月底还有", "$days", "天"), texts(list.row(0)))
    }

    @Test
    fun finishesPinningFromTheLaunchersCallback() {
        val bean = SmallWidgetBean(type = "SMALL_IMAGE3", widgetId = -1,
            templateResource = R.layout.include_small_image_3, eventName = "生日",
            dateTime = System.currentTimeMillis(), targetTime = System.currentTimeMillis() + 10 * DAY)
        // Pin requests are accepted by the setup in setUp, so the shadow launcher assigns an id
        // and the provider's callback stores the row.
        SmallWidgetManager.requestPinWidget(context, bean)

        // single() also asserts that exactly one widget was pinned.
        val id = manager.getAppWidgetIds(ComponentName(context, SmallWidgetProvider::class.java)).single()
        // Polls until the row is stored and the widget has been drawn with a 10-day count.
        waitUntil { row(id) != null && text(id, R.id.tv_between_day) == "10" }
        assertEquals("生日", row(id)!!.eventName)
        assertEquals("生日还有", text(id, R.id.tv_event_name))
    }

    @Test
    fun rendersUpdatesAndRemovesWidgets() {
        // A widget the app knows nothing of gets a default row and the default layout.
        val fresh = shadowOf(manager).createWidget(SmallWidgetProvider::class.java, R.layout.layout_small_widget)
        waitUntil { row(fresh) != null }
        assertEquals("DEFAULT_SMALL", row(fresh)!!.type)

        // A stored row is drawn with its days; the next update (a day later: the target is one
        // day nearer, as Robolectric cannot move the wall clock) shows the new count.
        val id = 100
        // Binds id 100 to the provider so the manager treats it as one of its widgets before a row
        // is inserted for it.
        shadowOf(manager).bindAppWidgetId(id, ComponentName(context, SmallWidgetProvider::class.java))
        val target = System.currentTimeMillis() + 3 * DAY
        io { db.smallWidgetDao().insert(SmallWidgetBean(type = "SMALL_IMAGE3", widgetId = id,
            templateResource = R.layout.include_small_image_3, eventName = "旅行", targetTime = target)) }
        // Calling onUpdate directly draws the widget from its stored row.
        SmallWidgetProvider().onUpdate(context, manager, intArrayOf(id))
        waitUntil { text(id, R.id.tv_between_day) == "3" }
        assertEquals("旅行还有", text(id, R.id.tv_event_name))
        // Moving the target one day earlier gives the same count as a day passing.
        io { db.smallWidgetDao().update(row(id)!!.apply { targetTime = target - DAY }) }
        SmallWidgetProvider().onUpdate(context, manager, intArrayOf(id))
        waitUntil { text(id, R.id.tv_between_day) == "2" }

        // The launcher removes the widget: its row goes.
        SmallWidgetProvider().onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        // Only the deleted widget's row is removed.
        waitUntil { row(id) == null }
        // The other widget's row is left as it was.
        assertEquals("DEFAULT_SMALL", row(fresh)!!.type)
    }

    @Test
    fun configuresADefaultWidgetWithASavedModel() {
        // A saved Small model with a target 7 days ahead, which the default widget picks up below.
        io { db.smallWidgetModelDao().insert(SmallWidgetModelBean("SMALL_IMAGE3", "Small",
            R.drawable.ic_small_widget_display_small_3, R.layout.include_small_image_3,
            eventName = "纪念日", targetTime = System.currentTimeMillis() + 7 * DAY)) }
        // A widget with no stored row, which the provider draws with the default layout.
        val id = shadowOf(manager).createWidget(SmallWidgetProvider::class.java, R.layout.layout_small_widget)
        // Tapping the default widget opens its settings screen. Robolectric's host cannot follow a
        // RemoteViews click, so the test sends the PendingIntent the tap carries, as a launcher does.
        val tag = Resources.getSystem().getIdentifier("pending_intent_tag", "id", "android")
        // Looked up again on each poll, because a redraw replaces the widget's view.
        val container = { shadowOf(manager).getViewFor(id)?.findViewById<View>(R.id.ll_container) }
        // The click PendingIntent is stored as a view tag under the platform's pending_intent_tag
        // id; the test waits until the container has one.
        waitUntil { row(id) != null && container()?.getTag(tag) != null }
        (container()!!.getTag(tag) as PendingIntent).send()
        // Sending the PendingIntent records the activity start, and the intent it carries is
        // reused below to build the screen.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(DefaultWidgetSettingActivity::class.java.name, opened.component!!.className)
        // Built from the recorded intent, so the screen receives whatever extras the widget put in
        // it.
        val screen = Robolectric.buildActivity(DefaultWidgetSettingActivity::class.java, opened).setup().get()
        assertEquals("小号组件", screen.mDataBinding.toolbar.titleText.text.toString())

        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Only the single saved Small model is listed.
        waitUntil { list.adapter?.itemCount == 1 }
        list.row(0).performClick()
        // The toast appears after the choice is stored; the row type and the redraw are checked
        // after it.
        waitUntil { toastText() == "设置成功" }
        assertEquals("SMALL_IMAGE3", row(id)!!.type)
        waitUntil { text(id, R.id.tv_between_day) == "7" }
        assertEquals("纪念日还有", text(id, R.id.tv_event_name))
        // The screen finishes itself after a successful choice.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun listsMyWidgetsAndOpensTheSettingScreen() {
        // A plain AppCompatActivity hosts the fragments, so each can be tested on its own.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val empty = MyWidgetFragment.newInstance(SmallWidgetSize.Middle, 0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, empty).commitNow()
        // No Middle model has been stored, so this fragment shows its empty group.
        waitUntil { empty.mDataBinding.groupEmpty.visibility == View.VISIBLE }

        val model = SmallWidgetModelBean("SMALL_IMAGE4", "Small", R.drawable.ic_small_widget_display_small_4,
            R.layout.include_small_image_4, eventName = "毕业")
        io { db.smallWidgetModelDao().insert(model) }
        val mine = MyWidgetFragment.newInstance(SmallWidgetSize.Small, 0)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The Small list holds the one SMALL_IMAGE4 model inserted above.
        waitUntil { mine.mDataBinding.recyclerView.adapter?.itemCount == 1 }
        mine.mDataBinding.recyclerView.row(0).performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SmallWidgetSettingActivity::class.java.name, started.component!!.className)
        // The model travels to the setting screen as the "MODEL_BEAN" parcelable extra.
        assertEquals("毕业", started.getParcelableExtra<SmallWidgetModelBean>("MODEL_BEAN")!!.eventName)
        // The setting screen opens on that model: its template is marked and previewed.
        val setting = Robolectric.buildActivity(SmallWidgetSettingActivity::class.java, started).setup().get().mDataBinding
        // Index 3 is the fourth template, which matches SMALL_IMAGE4, so only that row shows its
        // selection mark.
        assertEquals(View.VISIBLE, setting.recycleView.row(3).findViewById<View>(R.id.iv_selected).visibility)
        assertEquals(View.GONE, setting.recycleView.row(0).findViewById<View>(R.id.iv_selected).visibility)
        // The preview's background must come from the model's display drawable resource.
        assertEquals(R.drawable.ic_small_widget_display_small_4,
            shadowOf(setting.modelContainer.getChildAt(0).background).createdFromResId)

        // This fragment is given its models directly instead of reading them from the database.
        val fixed = SmallWidgetFragment.newInstance(arrayListOf(model))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fixed).commitNow()
        fixed.requireView().findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        assertEquals(SmallWidgetSettingActivity::class.java.name,
            shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun widgetClickLaunchesTheNamedApp() {
        val app = shadowOf(context)
        // The package name comes from the intent extra; the app's own package resolves to a
        // launchable activity.
        SmallWidgetClickReceiver().onReceive(context, Intent("ACTION_WIDGET_CLICK")
            .putExtra("SMALL_WIDGET_CLICK_PACKAGE_NAME", context.packageName))
        assertEquals(context.packageName, app.nextStartedActivity.component!!.packageName)

        SmallWidgetClickReceiver().onReceive(context, Intent("ACTION_WIDGET_CLICK")
            .putExtra("SMALL_WIDGET_CLICK_PACKAGE_NAME", "com.example.absent"))
        // Lets the posted toast show.
        idle()
        // An unknown package starts no activity and shows "应用不存在" instead.
        assertNull(app.nextStartedActivity)
        assertEquals("应用不存在", toastText())
    }
}
