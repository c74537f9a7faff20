/*
 * Robolectric tests that drive SmsLoginActivity and SettingsActivity through their views and check
 * the toasts and UserSession. Before each test a new StubServer starts, and RetrofitClient reads
 * its base URL from the BASE_URL_PROPERTY system property. After each test the server stops and
 * the property is cleared, so no test sees another's server. Network replies arrive off the main
 * thread, so steps that wait for them poll with waitUntil.
 */
package com.tools.countdown.account

import android.view.View
import androidx.fragment.app.DialogFragment
import com.countdownfy.chamberlain.R
import com.tools.countdown.waitUntil
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.mine.activity.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.tools.countdown.countdown.toastText
import stubserver.StubServer
import unnamed.RetrofitClient
import unnamed.UserSession

/** SMS login, WeChat login, logout and cancel account, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Set again in startServer before every test.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and bindings are
     * ready.
     */
    private fun login() = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get()

    @Test
    fun smsLoginRefusesEachMissingFieldThenSignsIn() {
        val screen = login()
        val b = screen.mDataBinding
        // This number has eleven digits but is refused, while 13800138000 below is accepted.
        b.etPhone.setText("12345678901")
        b.tvSendSms.performClick()
        assertEquals("请输入正确的手机号", toastText())

        Thread.sleep(600) // taps within half a second of the last one are ignored
        b.etPhone.setText("13800138000")
        b.tvSendSms.performClick()
        waitUntil { toastText() == "发送验证码成功" }
        // A code that was sent turns the button into a countdown that starts at 60S.
        assertEquals("60S", b.tvSendSms.text.toString())

        b.tvLogin.performClick()
        assertEquals("请先勾选同意相关协议", toastText())
        b.tvAgreement.performClick()
        assertTrue(b.tvAgreement.isSelected)
        b.tvLogin.performClick()
        assertEquals("请输入验证码", toastText())

        b.etCode.setText("1234")
        b.tvLogin.performClick()
        waitUntil { screen.isFinishing }
        // The nickname returned for this login reaches UserSession, and a newly opened settings
        // screen reads it from there.
        assertEquals("用户8000", UserSession.nickname())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("用户8000", settings.mDataBinding.userNameText.text.toString())
    }

    @Test
    fun weChatLoginWithoutWeChatInstalled() {
        val screen = login()
        screen.mDataBinding.ivWechatLogin.performClick()
        assertEquals("请先勾选同意相关协议", toastText())
        screen.mDataBinding.tvAgreement.performClick()
        screen.mDataBinding.ivWechatLogin.performClick()
        assertEquals("您尚未安装微信", toastText())
        assertFalse(screen.isFinishing)
    }

    /**
     * executePendingTransactions adds the dialog at once, so it can be found by tag. If no dialog
     * has that tag, the cast throws and the test fails.
     */
    private fun SettingsActivity.confirm(opener: View, tag: String) {
        opener.performClick()
        supportFragmentManager.executePendingTransactions()
        val dialog = supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_sure).performClick()
    }

    @Test
    fun logoutClearsTheUser() {
        // save stores the user and refreshes UserSession, so the settings screen shows 小明.
        UserSession.save("u1", "小明", "")
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // Turning the phone with the dialog open makes the system create the screen and the dialog again.
        screen.get().mDataBinding.logoutText.performClick()
        screen.get().supportFragmentManager.executePendingTransactions()
        val settings = screen.recreate().get()
        assertEquals("小明", settings.mDataBinding.userNameText.text.toString())
        // The logout dialog is confirmed on the recreated screen. The toast and the cleared
        // session are checked at once, without waiting.
        settings.confirm(settings.mDataBinding.logoutText, "loginOut")
        assertEquals("退出登录成功", toastText())
        assertEquals("", UserSession.nickname())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun cancelAccountGoesThroughTheServer() {
        UserSession.save("u1", "小明", "")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.confirm(settings.mDataBinding.loginCancelText, "cancel")
        // Cancelling goes through the server, so the test waits until the screen finishes before
        // checking the toast.
        waitUntil { settings.isFinishing }
        assertEquals("注销成功", toastText())
        assertEquals("", UserSession.nickname())
    }
}
