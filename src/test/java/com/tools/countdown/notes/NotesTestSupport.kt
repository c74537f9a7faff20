package com.tools.countdown.notes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.ui.countdown.activity.AddNoteActivity
import com.tools.countdown.ui.countdown.fragment.CountdownFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.DatabaseProvider
import unnamed.KeyValueStore

/** The home tab and the add-note screen as a test drives them; [close] ends every screen opened. */
class NotesScreens {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    fun dao() = DatabaseProvider.getInstance().getDatabase().noteBookDao()

    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    fun notes(): List<NoteBookBean> = io { dao().query() }

    /** An empty notebook; [seeded] false lets the home tab add its two first-run notes. */
    fun reset(seeded: Boolean) {
        io { dao().query().forEach { dao().delete(it) } }
        if (seeded) KeyValueStore.put("isAddDatabase", true) else KeyValueStore.remove("isAddDatabase")
    }

    /** The home tab: CountdownFragment in a plain activity, with its list loaded. */
    fun openHome(): CountdownFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controllers += controller
        val fragment = CountdownFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.mDataBinding.recycleView.adapter?.itemCount ?: 0 > 0 }
        return fragment
    }

    /** The add-note screen the last click asked for (from [from]). */
    fun openStarted(from: Activity): AddNoteActivity {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: error("no screen was started")
        val controller = Robolectric.buildActivity(AddNoteActivity::class.java, intent).setup()
        controllers += controller
        return controller.get()
    }

    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (database work runs on other threads meanwhile). */
fun waitUntil(done: () -> Boolean) {
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** Lays the list out at phone size so that every row has a view. */
fun RecyclerView.laidOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 6000)
    return this
}

/** The note rows as the user reads them: "name+prefix days". */
fun RecyclerView.noteRows(): List<String> = laidOut().let {
    (0 until childCount).map { getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_day_left) != null }
        .map { it.findViewById<TextView>(R.id.tv_name).text.toString() + " " + it.findViewById<TextView>(R.id.tv_day_left).text }
}

/** The row view whose name starts with [name]. */
fun RecyclerView.noteRow(name: String): View = laidOut().let {
    (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_name)?.text?.startsWith(name) == true }
}
