/*
 * Tests the mine tab of MainActivity and the screens its rows open, each test opening the main
 * screen through MineScreens, which marks the agreement and guides as seen and stores a date
 * format first. Changing the date format is checked in storage and on the mine, calculator and
 * home tabs together. Other tests tap a row and check the started screen, the dialog, the
 * clipboard or the toast. loadedUrl reads the page a web screen loaded, and withServer runs a
 * block with a StubServer set as the app's base URL through a system property, stopping it and
 * clearing the property afterwards.
 */
package com.tools.countdown.mine

import com.tools.countdown.texts
import com.tools.countdown.DAY
import com.tools.countdown.waitUntil
import com.tools.countdown.idle
import com.tools.countdown.context
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.countdownfy.chamberlain.R
import com.jallenia.base.view.activity.WebViewActivity
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.ui.countdown.activity.SmallWidgetSettingActivity
import com.tools.countdown.ui.countdown.fragment.CountdownFragment
import com.tools.countdown.ui.event.fragment.EventFragment
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.mine.activity.AboutUsActivity
import com.tools.countdown.ui.mine.activity.FeedBackActivity
import com.tools.countdown.ui.mine.fragment.MineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.AppConfig
import unnamed.DATE_FORMAT_TYPE
import unnamed.DatabaseProvider
import unnamed.DateUtils
import unnamed.KeyValueStore
import unnamed.RetrofitClient
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/** The mine tab (fourth tab) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val screens = MineScreens()

    @After
    fun close() = screens.close()

    /**
     * Selects bottom item test_4 and returns the one MineFragment present.
     */
    private fun mine(main: MainActivity): MineFragment = screens.tab(main, R.id.test_4, MineFragment::class.java)

    /** The page a WebViewActivity loaded. */
    private fun loadedUrl(page: WebViewActivity): String? {
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        // The WebView is taken as the first child of the content view; the cast fails if that
        // child is something else.
        return shadowOf(content.getChildAt(0) as WebView).lastLoadedUrl
    }

    /** Runs [block] with the replacement server started and the app pointed at it. */
    private fun withServer(block: (StubServer) -> Unit) {
        // The server is started first so that its base URL is known before the property is set.
        val server = StubServer.start(0)
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl())
        try {
            block(server)
        } finally {
            server.stop()
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun dateFormatChangeIsStoredAndShownOnHomeAndCalculatorTabs() {
        val dao = DatabaseProvider.getInstance().getDatabase().noteBookDao()
        val now = System.currentTimeMillis()
        // The notebook table is emptied and holds one note whose target is five DAY after now,
        // read later as the home tab's target date.
        runBlocking(Dispatchers.IO) {
            dao.query().forEach { dao.delete(it) }
            dao.insert(NoteBookBean("旅行", dateTime = now, targetTime = now + 5 * DAY))
        }
        KeyValueStore.put("isAddDatabase", true)
        // Opened with the default format yyyy年MM月dd日 (EE), which the mine tab shows for today.
        val main = screens.openMain()
        val home = main.supportFragmentManager.fragments.filterIsInstance<CountdownFragment>().single()
        // The home tab has shown a target date before the change, so the later check sees it shown
        // again in the new format.
        waitUntil { home.mDataBinding.targetDateText.text.isNotEmpty() }
        // The calculator tab is opened before the change so that its fragment exists and must pick
        // up the new format.
        val calculator = screens.tab(main, R.id.test_3, EventFragment::class.java)
        val tab = mine(main)
        assertEquals(DateUtils.formatDate(Date(), "yyyy年MM月dd日 (EE)"), tab.mDataBinding.tvDateFormat.text.toString())

        tab.mDataBinding.tvEditDateFormat.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Laid out at phone size so that a row view exists for every pattern.
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_list).laidOut()
        // Every pattern is previewed on today.
        assertEquals(DATE_FORMAT_TYPE.map { DateUtils.formatDate(Date(), it) },
            (0 until list.childCount).map { texts(list.getChildAt(it)).first() })
        val format = "yyyy/MM/dd"
        // The row is chosen by the pattern's index, then the positive button confirms it.
        list.getChildAt(DATE_FORMAT_TYPE.indexOf(format)).performClick()
        dialog.findViewById<View>(R.id.positive_text).performClick()
        idle()

        assertFalse(dialog.isShowing)
        // The chosen pattern is stored under DATE_SHOW_TYPE, the key openMain also writes.
        assertEquals(format, KeyValueStore.get("DATE_SHOW_TYPE", ""))
        assertEquals(DateUtils.formatDate(Date(), format), tab.mDataBinding.tvDateFormat.text.toString())
        assertEquals(DateUtils.formatDate(Date(), format), calculator.mDataBinding.beforeBeginText.text.toString())
        // The note's target is five days after today, shown with the 目标日： prefix in the new
        // format.
        assertEquals("目标日：" + DateUtils.formatDate(DateUtils.addDays(Date(), 5), format),
            home.mDataBinding.targetDateText.text.toString())
    }

    @Test
    fun widgetRowOpensTheWidgetSettingScreen() {
        val main = screens.openMain()
        // With ads on (as by default) the row carries the ad mark.
        assertTrue(mine(main).mDataBinding.tvBuildSmallWidget.compoundDrawablesRelative[2] != null)
        mine(main).mDataBinding.tvBuildSmallWidget.performClick()
        idle()
        // The reward ad of the stand-in counts as watched, so the setting screen follows.
        screens.openStarted(main, SmallWidgetSettingActivity::class.java)
    }

    @Test
    fun contactServiceCopiesTheServiceNumber() {
        val main = screens.openMain()
        mine(main).mDataBinding.tvService.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        // All texts of the dialog are the failure message, so a missing number shows what the
        // dialog held instead.
        assertTrue(texts(root).toString(), texts(root).contains("客服号码：1234567890"))

        root.findViewById<View>(R.id.bt_commit).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // clipboardText gives an empty string when there is no clip, so the check fails rather
        // than throws.
        assertEquals("1234567890", clipboardText())
        assertEquals("复制成功", lastToast())
    }

    @Test
    fun aboutUsShowsTheVersion() {
        val main = screens.openMain()
        mine(main).mDataBinding.tvAboutUs.performClick()
        idle()
        val about = screens.openStarted(main, AboutUsActivity::class.java)
        // The expected version comes from the package manager, so the test does not depend on the
        // build's numbers.
        val info = context().packageManager.getPackageInfo(context().packageName, 0)
        assertEquals("关于我们", about.mDataBinding.toolbar.tvTitle.text.toString())
        assertEquals("V" + info.versionName, about.mDataBinding.tvVersionName.text.toString())
        // The version code is shown as the full long code.
        assertEquals(info.longVersionCode.toString(), about.mDataBinding.tvVersionCode.text.toString())
    }

    @Test
    fun eachAgreementRowOpensItsOwnPageOnTheServer() {
        withServer { server ->
            val main = screens.openMain()
            val tab = mine(main)
            assertEquals("用户协议", tab.mDataBinding.tvAgreementUser.text.toString())
            tab.mDataBinding.tvAgreementUser.performClick()
            idle()
            val agreement = loadedUrl(screens.openStarted(main, WebViewActivity::class.java))
            // Each agreement page is a path under the server's base URL set by withServer.
            assertEquals(server.baseUrl() + "pages/user_agreement.html", agreement)

            assertEquals("隐私政策", tab.mDataBinding.tvAgreementPrivacy.text.toString())
            tab.mDataBinding.tvAgreementPrivacy.performClick()
            idle()
            val privacy = loadedUrl(screens.openStarted(main, WebViewActivity::class.java))
            assertEquals(server.baseUrl() + "pages/privacy.html", privacy)

            // Both loaded addresses are fetched directly to check that the server returns 200 and
            // a page with the matching title.
            for ((url, title) in listOf(agreement to "用户协议", privacy to "隐私政策")) {
                val connection = URL(url).openConnection() as HttpURLConnection
                assertEquals(HttpURLConnection.HTTP_OK, connection.responseCode)
                assertTrue(connection.inputStream.reader().readText().contains("<title>$title</title>"))
            }
        }
    }

    @Test
    fun recordRowCopiesTheNumberAndOpensItsPage() {
        val clipboard = context().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard first holds other text, so the later check shows the tap copied the
        // number.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "something else"))
        val number = context().getString(R.string.record_number)
        // An empty number would make the copy check pass trivially, so the resource must have
        // text.
        assertTrue(number.isNotEmpty())
        val main = screens.openMain()
        val tab = mine(main)
        assertEquals("备案号：$number", tab.mDataBinding.tvFillingNumber.text.toString())

        tab.mDataBinding.tvFillingNumber.performClick()
        idle()
        assertEquals(number, clipboardText())
        // The record page comes from AppConfig.recordUrl, not from the server's base URL.
        assertEquals(AppConfig.recordUrl, loadedUrl(screens.openStarted(main, WebViewActivity::class.java)))
    }

    @Test
    fun feedbackIsSentToTheServer() {
        withServer { server ->
            val main = screens.openMain()
            mine(main).mDataBinding.tvFeedback.performClick()
            idle()
            val page = screens.openStarted(main, FeedBackActivity::class.java)
            assertEquals("意见反馈", page.mDataBinding.toolbar.tvTitle.text.toString())

            page.mDataBinding.etContent.setText("希望增加农历生日提醒")
            page.mDataBinding.tvSubmit.performClick()
            // The feedback page finishes once the submission is done, which is what the test waits
            // for.
            waitUntil { page.isFinishing }
            assertEquals("提交成功", lastToast())
            // single requires exactly one submission to have reached the server, with the entered
            // text under content.
            assertEquals("希望增加农历生日提醒", server.feedback().single()["content"])
        }
    }
}
