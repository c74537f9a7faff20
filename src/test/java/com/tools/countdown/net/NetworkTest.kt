/*
 * Drives the app's API service against a StubServer that is started anew for each test, with the
 * server's base URL handed to RetrofitClient through a system property before the test runs and
 * removed after it. Some tests read a raw response envelope with its code and records. Most wrap
 * the call in safeCall and unwrap the Result with success(), which fails the test on any Error.
 * The tests cover paged wallpaper records, a history lookup with encrypted parameters, a year's
 * holidays, festivals and solar terms, SMS login through PhoneLoginRepository, feedback the server
 * records, and the error path with its toast.
 */
package com.tools.countdown.net

import com.tools.countdown.texts
import com.jallenia.base.data.net.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.AesUtils
import unnamed.PhoneLoginRepository
import unnamed.RetrofitClient
import unnamed.handleResult
import unnamed.onSuccess
import unnamed.safeCall
import java.net.URL

/** Each server call through the app's service and wrappers, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private lateinit var server: StubServer
    /**
     * A getter, not a stored value, so every use reads RetrofitClient.apiService again after the
     * base URL property has been set for this test's server.
     */
    private val api get() = RetrofitClient.apiService

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // Set only after start, because the URL comes from the running server.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared so the URL of a stopped server does not remain in the property after this test.
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
    }

    /**
     * The assertion message includes the whole result, so a failing call shows its Error contents;
     * the cast below is reached only once the assertion has passed.
     */
    private fun <T> success(result: Result<T>): T {
        assertTrue("expected success, got $result", result is Result.Success)
        return (result as Result.Success).data
    }

    @Test
    fun wallpaperListIsPagedFromTheImageFiles() = runBlocking {
        // Called without safeCall, so the raw envelope comes back and its code is compared as the
        // string "200".
        val all = api.getDiscoverTab(hashMapOf("classId" to 5, "page" to 1, "pageSize" to 100))
        assertEquals("200", all.code)
        // A pageSize of 100 holds all four records in one page.
        assertEquals(4, all.data.records.size)
        val first = all.data.records.first()
        assertTrue(first.url, first.url.endsWith("/files/wallpaper/5/01_sky_blue.png"))
        // Downloads the image from its URL and requires the reported fileSize to equal the real
        // byte count.
        assertEquals(first.fileSize, URL(first.url).readBytes().size)
        // With 4 records and pageSize 3, page 1 holds records 1 to 3 and page 2 holds only the
        // fourth.
        val page2 = api.getDiscoverTab(hashMapOf("classId" to 5, "page" to 2, "pageSize" to 3))
        assertEquals(listOf("04_sand_yellow"), page2.data.records.map { it.title })
    }

    @Test
    fun todayInHistoryIsLookedUpByTheEncryptedMonthAndDay() = runBlocking {
        // A local plain function with its own runBlocking, so each lookup is one blocking call
        // that returns a Result.
        fun ask(month: String, day: String) = runBlocking {
            safeCall {
                api.todayInHistory(hashMapOf(
                    "month" to AesUtils.encrypt(month, "YOUR_AES_KEY"),
                    "day" to AesUtils.encrypt(day, "YOUR_AES_KEY")
                ))
            }
        }
        // Month "12" and day "17" must match exactly three events, and one of them must have that
        // date and a title containing the given text.
        val events = success(ask("12", "17"))
        assertEquals(3, events.size)
        assertTrue(events.any { it.date == "1903年12月17日" && it.title.contains("莱特兄弟") })
        // A day that does not exist in any month gives a successful empty list, not an Error.
        assertEquals(0, success(ask("2", "30")).size)
    }

    @Test
    fun holidaysFestivalsAndSolarTermsOfAYear() = runBlocking {
        // Each holiday carries a startDate, a count of days off and a list of workDays.
        val holidays = success(safeCall { api.getHolidays(2026) })
        val springFestival = holidays.single { it.name == "春节" }
        assertEquals("2026-02-15", springFestival.startDate)
        assertEquals(9, springFestival.days)
        assertEquals(listOf("2026-02-14", "2026-02-28"), springFestival.workDays)

        val festivals = success(safeCall { api.getFestivals(2026) })
        // The festival's own date falls two days after the holiday's startDate, so the two lists
        // are not interchangeable.
        assertEquals("2026-02-17", festivals.single { it.name == "春节" }.date)
        // The type field marks festivals kept by the lunar calendar.
        assertEquals("lunar", festivals.single { it.name == "中秋节" }.type)
        assertEquals("2026-10-01", festivals.single { it.name == "国庆节" }.date)

        val terms = success(safeCall { api.getSolarTerms(2026) })
        assertEquals(24, terms.size)
        assertEquals("2026-12-22", terms.single { it.name == "冬至" }.date)
    }

    @Test
    fun smsCodeLoginCancelAndFeedback() = runBlocking {
        // Any non-empty phone gets Success(true), and an empty phone gets an Error.
        assertEquals(true, success(safeCall { api.sendSmsCode(hashMapOf("phone" to "13812345678")) }))
        assertTrue(safeCall { api.sendSmsCode(hashMapOf("phone" to "")) } is Result.Error)

        // The repository returns a Result itself, so its calls are not wrapped in safeCall.
        val repository = PhoneLoginRepository()
        val user = success(repository.loginWithParams(hashMapOf("phone" to "13812345678", "code" to "1234")))
        // The nickname is built from the phone's last four digits: "13812345678" gives "5678".
        assertEquals("用户5678", user.nickname)
        val refused = repository.loginWithParams(hashMapOf())
        assertEquals("手机号或验证码错误", (refused as Result.Error).msg)
        assertEquals(true, success(repository.cancelAccount(hashMapOf())))

        assertEquals(true, success(safeCall { api.submitFeedback(hashMapOf("content" to "很好用", "contact" to "qq")) }))
        // single() also requires that exactly one feedback submission reached the server during
        // this test.
        assertEquals("很好用", server.feedback().single()["content"])
    }

    @Test
    fun serverDownGivesTheErrorBranchAndItsToast() = runBlocking {
        // The server is stopped before the call, so the request cannot connect and safeCall
        // returns an Error; stopServer still runs afterwards.
        server.stop()
        var reached = false
        val result = safeCall { api.getHolidays(2026) }
        // The onSuccess block must not run for an Error, and handleResult shows the failure toast.
        onSuccess(result) { reached = true }.handleResult()
        // Runs pending main-looper work, so the toast exists before it is read.
        ShadowLooper.idleMainLooper()
        assertTrue(result is Result.Error)
        assertTrue(!reached)
        // single() requires that the toast view holds exactly one text.
        assertEquals("网络请求失败！", texts(ShadowToast.getLatestToast().view).single())
    }
}
