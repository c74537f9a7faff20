/*
 * Runs the app's start as StartScreens drives it: SplashActivity with a launcher intent, the
 * agreement dialog, then MainActivity. Accepting stores the is_accept_agreement flag, finishes the
 * splash and leads to MainActivity, where each bottom-navigation item must show its pager page. A
 * second splash then skips the agreement. Declining finishes the splash, opens nothing and leaves
 * the flag unset.
 */
package com.tools.countdown.start

import com.tools.countdown.visibleTexts
import com.tools.countdown.idle
import com.countdownfy.chamberlain.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tools.countdown.ui.countdown.fragment.CountdownFragment
import com.tools.countdown.ui.event.fragment.EventFragment
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.tool.fragment.ToolsFragment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore

/** Launch, agreement on a fresh install, four tabs, a second launch without the agreement. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallAgreesThenOpensMainWithFourTabs() {
        val splash = StartScreens.splash()
        // idle lets the splash show its dialog before it is looked up.
        idle()
        val dialog = StartScreens.agreement(splash)
        assertNotNull("a fresh install shows the agreement", dialog)
        assertTrue(visibleTexts(dialog!!.requireView()).contains("感谢您信任并使用纪念日管家!"))
        // No screen is started while the agreement is waiting for an answer.
        assertNull(shadowOf(splash).nextStartedActivity)

        StartScreens.agree(dialog)
        // Agreeing both stores the flag and finishes the splash; openMain then builds the
        // MainActivity the splash started.
        assertEquals(true, KeyValueStore.get("is_accept_agreement", false))
        assertTrue(splash.isFinishing)
        val main = StartScreens.openMain(splash)

        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pager = main.findViewById<ViewPager2>(R.id.main_pager)
        // The four menu titles, in order.
        assertEquals(listOf("纪念日", "工具", "计算", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        val pages = listOf(CountdownFragment::class.java, ToolsFragment::class.java, EventFragment::class.java, MineFragment::class.java).map { it.name }
        // The item ids do not follow page order: test_2, test_3 and test_4 give pages 1 to 3, and
        // test_1 returns to page 0 last.
        listOf(R.id.test_2, R.id.test_3, R.id.test_4, R.id.test_1).zip(listOf(1, 2, 3, 0)).forEach { (item, page) ->
            nav.selectedItemId = item
            idle()
            assertEquals(page, pager.currentItem)
            // Exactly one of the four tab fragments must be resumed, and it must be the one for
            // the page.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed && it.javaClass.name in pages }
            assertEquals(pages[page], shown.javaClass.name)
        }

        // A second launch goes straight to MainActivity.
        val again = StartScreens.splash()
        idle()
        assertNull(StartScreens.agreement(again))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }

    @Test
    fun disagreeingClosesTheApp() {
        val splash = StartScreens.splash()
        idle()
        // The decline button on the same agreement dialog.
        StartScreens.agreement(splash)!!.requireView().findViewById<android.view.View>(R.id.tvDisagree).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // The flag was never written, so the default false comes back.
        assertFalse(KeyValueStore.get("is_accept_agreement", false) as Boolean)
    }
}
