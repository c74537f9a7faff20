/*
 * Checks that the public-holiday screen lists the same festivals the server returns for the
 * current year, then that it shows its empty state and a toast when nothing answers. The expected
 * names are fetched first through ToolsScreens.ask, so the screen is compared against the server's
 * live data rather than fixed values. The second half repoints the base URL property before
 * opening a second instance of the screen.
 */
package com.tools.countdown.tools

import com.tools.countdown.visibleTexts
import com.tools.countdown.waitUntil
import android.view.View
import com.tools.countdown.ui.tool.activity.PublicVacationActivity
import com.tools.countdown.ui.tool.adapter.PublicVacationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** 公众节日 lists the current year's festivals from the server, or its empty state. */
@RunWith(RobolectricTestRunner::class)
class PublicVacationTest {
    private val screens = ToolsScreens()

    @After
    fun close() = screens.close()

    @Test
    fun festivalsOfTheCurrentYearThenTheEmptyState() {
        // Asked before the screen opens, so the expected names come from the same server the
        // screen then queries.
        val festivals = screens.ask { getFestivals(screens.year) }
        val activity = screens.open(PublicVacationActivity::class.java)
        val binding = activity.mDataBinding
        val adapter = binding.recycleView.adapter as PublicVacationAdapter
        // The screen fills its adapter asynchronously; without this wait the assertions could run
        // against an empty list.
        waitUntil { adapter.data.isNotEmpty() }

        assertEquals("公众节日", binding.toolbar.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.flData.visibility)
        assertEquals(View.GONE, binding.tvEmpty.visibility)
        // single() also asserts that the adapter holds exactly one group, whose list must carry
        // every festival in the server's order.
        assertEquals(festivals.map { it.name }, adapter.data.single().list.map { it.name })
        val shown = visibleTexts(binding.recycleView.laidOut())
        assertTrue(shown.toString(), "国庆节" in shown && "10月1日" in shown.joinToString())

        // No answer (nothing listens at the base URL): the empty state, and the failure's toast.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        // ServerSocket(0) takes a free port, and use closes it at once, so nothing listens there
        // and requests to this URL fail to connect.
        System.setProperty(unnamed.RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort/")
        val empty = screens.open(PublicVacationActivity::class.java).mDataBinding
        // The empty view appears only after the failed request returns, so the test waits for it
        // before checking the other views.
        waitUntil { empty.tvEmpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.flData.visibility)
        assertEquals(View.GONE, empty.tvYear.visibility)
        assertEquals(listOf("网络请求失败！"), visibleTexts(ShadowToast.getLatestToast().view))
    }
}
