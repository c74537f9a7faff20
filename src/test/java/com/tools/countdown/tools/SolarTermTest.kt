/*
 * Checks that the solar-term screen shows the current year's 24 terms from the server in a
 * three-column staggered grid, with each term's date right after its name. The expected terms are
 * fetched directly first, and the screen's adapter and laid-out texts are compared against them.
 */
package com.tools.countdown.tools

import com.tools.countdown.visibleTexts
import com.tools.countdown.waitUntil
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tools.countdown.ui.tool.activity.SolarTermActivity
import com.tools.countdown.ui.tool.adapter.SolarTermAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 节日节气 shows the current year's 24 solar terms from the server in three columns. */
@RunWith(RobolectricTestRunner::class)
class SolarTermTest {
    private val screens = ToolsScreens()

    @After
    fun close() = screens.close()

    @Test
    fun solarTermsOfTheCurrentYearInAGrid() {
        val terms = screens.ask { getSolarTerms(screens.year) }
        val binding = screens.open(SolarTermActivity::class.java).mDataBinding
        val adapter = binding.recycleView.adapter as SolarTermAdapter
        // The screen loads its data asynchronously, so the assertions wait until the adapter holds
        // something.
        waitUntil { adapter.data.isNotEmpty() }

        assertEquals("节日节气", binding.toolbar.titleText.text.toString())
        assertEquals(View.GONE, binding.tvYear.visibility)
        assertEquals(3, (binding.recycleView.layoutManager as StaggeredGridLayoutManager).spanCount)
        assertEquals(24, adapter.data.size)
        assertEquals(terms.map { it.name }, adapter.data.map { it.name })
        // The server's date is split on "-" into year, month and day, so parts [y, 12, 21] give
        // the expected text "12月21日" with no leading zeros.
        val winter = terms.single { it.name == "冬至" }.date.split("-").map { it.toInt() }
        val shown = visibleTexts(binding.recycleView.laidOut())
        // Texts come out in layout order, and the test relies on a term's date text directly
        // following its name.
        val at = shown.indexOf("冬至")
        assertEquals("${winter[1]}月${winter[2]}日", shown[at + 1])
        assertTrue(shown.containsAll(terms.map { it.name }))
    }
}
