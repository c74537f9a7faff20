package com.tools.countdown.start

import com.tools.countdown.idle
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.tools.countdown.dialog.AgreementDialog
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.main.activity.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start as the launcher runs it: SplashActivity, the agreement on a fresh install, then MainActivity. */
object StartScreens {

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    fun splash(): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()

    /** The agreement dialog the activity shows, if any. */
    fun agreement(activity: androidx.fragment.app.FragmentActivity): AgreementDialog? =
        activity.supportFragmentManager.findFragmentByTag("agreement") as? AgreementDialog

    /** Taps 同意 on the agreement dialog. */
    fun agree(dialog: AgreementDialog) {
        dialog.requireView().findViewById<View>(com.countdownfy.chamberlain.R.id.buAgree).performClick()
        idle()
    }

    /** The MainActivity the splash asked for, created and shown. */
    fun openMain(splash: SplashActivity): MainActivity {
        val intent = shadowOf(splash).nextStartedActivity ?: error("the splash opened no screen")
        check(intent.component?.className == MainActivity::class.java.name) { "opened $intent" }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The dialogs (android.app.Dialog) on screen now. */
    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }
}


