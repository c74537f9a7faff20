package com.tools.countdown.start

import com.tools.countdown.visibleTexts
import com.tools.countdown.idle
import android.os.Looper
import com.tools.countdown.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import java.time.Duration

/** Back once warns, back again within 2 s leaves the app. */
@RunWith(RobolectricTestRunner::class)
class BackToExitTest {

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        KeyValueStore.put("is_accept_agreement", true)
        KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The device has been up for a while (a fresh Robolectric clock starts near 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        main.onBackPressed()
        idle()
        assertFalse(main.isFinishing)
        assertEquals(listOf("再按一次退出应用"), visibleTexts(ShadowToast.getLatestToast().view))

        // Too late: a press after more than 2 s only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        main.onBackPressed()
        idle()
        assertFalse(main.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
