package com.tools.countdown.notes

import com.tools.countdown.waitUntil
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.ui.countdown.activity.AddNoteActivity
import com.tools.countdown.ui.countdown.fragment.CountdownFragment
import com.tools.countdown.ui.main.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

    /** The home tab as the app shows it: the first tab of MainActivity, with its list loaded. */
    fun openHome(): CountdownFragment {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers += controller
        val main = controller.get()
        var home: CountdownFragment? = null
        waitUntil {
            main.window.decorView.run { measure(1080.exactly(), 1920.exactly()); layout(0, 0, 1080, 1920) }
            home = main.supportFragmentManager.fragments.filterIsInstance<CountdownFragment>().firstOrNull()
            home?.view != null && home!!.mDataBinding.recycleView.adapter?.itemCount ?: 0 > 0
        }
        return home!!
    }

    /** The add-note screen the last click asked for (from [from]). */
    fun openStarted(from: Activity): AddNoteActivity {
        val intent: Intent = generateSequence { shadowOf(from).nextStartedActivity }
            .first { it.component?.className == AddNoteActivity::class.java.name }
        val controller = Robolectric.buildActivity(AddNoteActivity::class.java, intent).setup()
        controllers += controller
        return controller.get()
    }

    fun close() = controllers.reversed().forEach { it.pause().stop().destroy() }
}



fun Int.exactly() = View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.EXACTLY)

/** Lays the list out at phone size so that every row has a view. */
fun RecyclerView.laidOut(): RecyclerView {
    measure(1080.exactly(), 6000.exactly())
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
