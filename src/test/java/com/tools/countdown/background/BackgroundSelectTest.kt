/*
 * Robolectric tests of BackgroundSelectActivity, opened from the countdown detail screen and from
 * the add screen. CountdownScreens seeds and opens the screens, and a StubServer supplies the
 * wallpaper list. Picker follows the activity-for-result path. It takes the intent the host asked
 * to start and opens the page with it. It then drives tab 0 (wallpapers) and tab 1 (text colours),
 * taps save, and returns the page's result code and intent to the host through receiveResult. The
 * tests then check the host's view model or the stored countdown.
 */
package com.tools.countdown.background

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.countdownfy.chamberlain.R
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.tools.countdown.countdown.CountdownScreens
import com.tools.countdown.DAY
import com.tools.countdown.countdown.toastText
import com.tools.countdown.countdown.cells
import com.tools.countdown.context
import com.tools.countdown.idle
import com.tools.countdown.countdown.pickDate
import com.tools.countdown.waitUntil
import com.tools.countdown.ui.countdown.activity.AddCountdownActivity
import com.tools.countdown.ui.countdown.activity.BackgroundSelectActivity
import com.tools.countdown.ui.countdown.adapter.BackgroundSelectAdapter
import com.tools.countdown.ui.countdown.fragment.BackgroundSelectFragment
import com.tools.countdown.ui.countdown.fragment.TextColorSelectFragment
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.CountdownCalculator
import unnamed.RetrofitClient
import java.io.File
import java.time.Duration

/** The background page, opened from the detail screen and from the add screen. */
@RunWith(RobolectricTestRunner::class)
class BackgroundSelectTest {
    /**
     * One instance per test; reset in setUp and closed in tearDown.
     */
    private val screens = CountdownScreens()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl())
        screens.reset()
    }

    @After
    fun tearDown() {
        // The screens are closed before the server stops.
        screens.close()
        server.stop()
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
    }

    /** Opens the page the host's last tap asked a result of; [save] hands the result back to it. */
    private inner class Picker(private val host: Activity) {
        /**
         * Read when the Picker is built, so it must be built right after the tap that started the
         * page. Reading it removes that entry, and if the host started nothing the read fails.
         */
        private val request = shadowOf(host).nextStartedActivityForResult.intent
        val page: BackgroundSelectActivity = screens.open(BackgroundSelectActivity::class.java, request)

        /**
         * The pager's page fragments are found by the tags f0 and f1. A tab's view is created only
         * after the pager moves to it, hence the wait.
         */
        fun <F : Fragment> tab(position: Int): F {
            page.mDataBinding.viewPager.currentItem = position
            waitUntil { page.supportFragmentManager.findFragmentByTag("f$position")?.view != null }
            @Suppress("UNCHECKED_CAST")
            return page.supportFragmentManager.findFragmentByTag("f$position") as F
        }

        /** Waits for the server's wallpapers (after the album tile), taps the [index]th and returns its URL. */
        fun pickWallpaper(index: Int): String {
            val grid = tab<BackgroundSelectFragment>(0).mDataBinding.recyclerView
            // Five items: the album tile at cell 0 and four wallpapers. pickWallpaper(2) therefore
            // taps the second wallpaper.
            waitUntil { grid.adapter?.itemCount == 5 }
            grid.cells()[index].findViewById<ImageView>(R.id.iv_picture).performClick()
            // The URL comes from the adapter's data at the same index as the tapped cell.
            return (grid.adapter as BackgroundSelectAdapter).data[index].background.url
        }

        fun pickColor(index: Int): Int {
            tab<TextColorSelectFragment>(1).mDataBinding.recyclerView.cells()[index].performClick()
            // The colour cells follow the palette order, so the tapped index is the palette index.
            // For example, 3 gives #FF343434, as the add-screen test asserts.
            return CountdownCalculator.getColorPalette()[index]
        }

        /**
         * The first child of the title's action area must be the 保存 button. After the tap the page
         * must be finishing, and idle runs the host's handling of the result.
         */
        fun save(): Intent {
            page.mDataBinding.includeCommonTitle.flAction.getChildAt(0).let {
                assertEquals("保存", (it as TextView).text.toString())
                it.performClick()
            }
            assertTrue(page.isFinishing)
            val result = shadowOf(page).resultIntent
            shadowOf(host).receiveResult(request, shadowOf(page).resultCode, result)
            idle()
            return result
        }
    }

    @Test
    fun wallpaperFromTheServerIsKeptByTheDetailScreen() {
        screens.addClassify("生活")
        val id = screens.addCountdown("生日", "生活", System.currentTimeMillis() + 5 * DAY)
        val detail = screens.openDetail(id)
        detail.mDataBinding.backgroundText.performClick()
        val picker = Picker(detail)

        val url = picker.pickWallpaper(2)
        // The URL starts with this server's base URL, so the page builds it from the configured
        // server.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith("/files/wallpaper/5/02_rose_pink.png"))
        // The preview picture is loaded before a colour is picked.
        waitUntil { picker.page.mDataBinding.ivBackground.drawable != null }
        val color = picker.pickColor(5)
        assertEquals(url, picker.save().getStringExtra("BACKGROUND_PATH"))

        // The detail screen writes the path in the background, hence the polling.
        waitUntil { screens.countdowns().single().backgroundPath == url }
        assertEquals(color, screens.countdowns().single().textColor)
    }

    @Test
    fun textColourIsPreviewedAndSavedWithTheNewCountdown() {
        screens.addClassify("生活")
        val add = screens.open(AddCountdownActivity::class.java, Intent(context(), AddCountdownActivity::class.java))
        add.mDataBinding.llBackground.performClick()
        val picker = Picker(add)
        val preview = picker.page.mDataBinding
        // With no TEXT_COLOR extra the preview text starts white.
        assertEquals(Color.WHITE, preview.tvEventName.currentTextColor)

        val color = picker.pickColor(3)
        assertEquals(Color.parseColor("#FF343434"), color)
        // All five preview texts take the picked colour.
        listOf(preview.tvEventName, preview.tvBetweenDay, preview.day, preview.tvTargetDate, preview.tvRepeatDay)
            .forEach { assertEquals(color, it.currentTextColor) }
        // The wallpaper is picked after the colour, and both come back in the same result.
        val url = picker.pickWallpaper(1)
        picker.save()
        assertEquals(color, add.viewModel.getTextColor())

        // The category name fills in asynchronously, so the form is filled only after it appears.
        waitUntil { add.mDataBinding.classifyName.text.isNotEmpty() }
        add.mDataBinding.etEventName.setText("旅行")
        add.pickDate(add.mDataBinding.tvTime, 2030, 0, 14)
        add.pickDate(add.mDataBinding.llEndingTime, 2031, 0, 0)
        add.mDataBinding.dataConfirm.performClick()
        waitUntil { add.isFinishing }
        // single() also checks that exactly one countdown was stored.
        val stored = screens.countdowns().single()
        assertEquals(color, stored.textColor)
        assertEquals(url, stored.backgroundPath)
    }

    @Test
    fun bothTabsWorkAfterThePageIsCreatedAgain() {
        val color = CountdownCalculator.getColorPalette()[3]
        val screen = Robolectric.buildActivity(BackgroundSelectActivity::class.java,
            Intent(context(), BackgroundSelectActivity::class.java).putExtra("TEXT_COLOR", color)).setup()
        // Tab 1 is opened before recreate, so the fragment manager restores it under the tag f1.
        screen.get().mDataBinding.viewPager.currentItem = 1
        waitUntil { screen.get().supportFragmentManager.findFragmentByTag("f1")?.view != null }
        // Turning the phone makes the system create the page and both tabs again.
        val page = screen.recreate().get()
        val colours = page.supportFragmentManager.findFragmentByTag("f1") as TextColorSelectFragment
        waitUntil { colours.view != null }
        // The tap is made in the restored fragment and checked on the new page's preview, so a
        // restored tab has to reach the new activity.
        colours.mDataBinding.recyclerView.cells()[5].performClick()
        assertEquals(CountdownCalculator.getColorPalette()[5], page.mDataBinding.tvEventName.currentTextColor)
        // This page was built directly rather than through screens, so it is torn down here.
        screen.pause().stop().destroy()
    }

    @Test
    fun serverDownShowsTheNetworkToast() {
        // Stopping the server first makes the wallpaper request fail.
        server.stop()
        screens.open(BackgroundSelectActivity::class.java, Intent(context(), BackgroundSelectActivity::class.java))
        waitUntil { toastText() == "网络请求失败！" }
    }

    @Test
    fun albumPictureIsCroppedAndReturned() {
        // Granting storage access lets the album tap start the picker with no permission prompt.
        shadowOf(context() as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screens.addClassify("生活")
        val add = screens.open(AddCountdownActivity::class.java, Intent(context(), AddCountdownActivity::class.java))
        add.mDataBinding.llBackground.performClick()
        val picker = Picker(add)
        val grid = picker.tab<BackgroundSelectFragment>(0)
        waitUntil { grid.mDataBinding.recyclerView.adapter?.itemCount == 5 }
        // PictureSelector ignores a start within 600 ms of the clock's zero as a double tap; move the test clock on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Cell 0 is the album tile.
        grid.mDataBinding.recyclerView.cells()[0].findViewById<android.view.View>(R.id.ll_open_album).performClick()
        idle()
        // generateSequence stops at the first null, so this looks through every activity the page
        // started.
        val started = generateSequence { shadowOf(picker.page).nextStartedActivity }.map { it.component?.className }
        assertTrue(started.contains("com.luck.picture.lib.basic.PictureSelectorSupporterActivity"))

        // The picker hands the picked file to the crop engine the fragment set, then the crop's output to the listener.
        val config = SelectorProviders.getInstance().selectorConfig
        // A four-byte file to pass through the crop.
        val picked = File(context().cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val cropped = File(context().cacheDir, "cropped.png")
        // The crop engine is called directly with the picked and target URIs. The next assertions
        // expect it to start UCropActivity for a result from the page.
        config.cropFileEngine.onStartCrop(grid, Uri.fromFile(picked), Uri.fromFile(cropped), arrayListOf(picked.path), Crop.REQUEST_CROP)
        val crop = shadowOf(picker.page).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        val output = Crop.getOutput(shadowOf(cropper).resultIntent)!!
        // The crop output is expected to hold exactly the picked file's bytes.
        assertArrayEquals(picked.readBytes(), File(output.path!!).readBytes())

        // The listener gets a LocalMedia whose cutPath is the crop output, and the page is
        // expected to keep that path.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply {
            realPath = picked.path
            cutPath = output.path
        }))
        assertEquals(cropped.path, picker.save().getStringExtra("BACKGROUND_PATH"))
        // The add screen's view model holds the same path it received.
        assertEquals(cropped.path, add.viewModel.getBackgroundPath())
    }
}
