package com.tools.countdown

import com.tools.countdown.visibleTexts
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.countdown.start.StartScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import unnamed.RetrofitClient
import java.io.File

/**
 * The app's start command (README), not part of the test run: `mvn -B test -Dtest=StartApp`.
 * Starts the stand-in server, launches SplashActivity as the launcher does, agrees to the agreement
 * on a fresh install, follows through to MainActivity, prints what the screen shows and saves it
 * as target/screen-main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl())
        try {
            println("== stand-in server on ${server.baseUrl()}")
            val splash = StartScreens.splash()
            idle()
            println("== SplashActivity: " + visibleTexts(splash.window.decorView).joinToString(" | "))
            StartScreens.agreement(splash)?.let {
                println("== agreement dialog:")
                visibleTexts(it.requireView()).forEach { line -> println("   $line") }
                println("== tapping 同意")
                StartScreens.agree(it)
            }
            val main = StartScreens.openMain(splash)
            repeat(50) { idle(); Thread.sleep(20) }

            println("== MainActivity on screen:")
            onScreen(main.window.decorView).forEach { println("   $it") }
            StartScreens.shownDialogs().forEach { dialog ->
                println("== dialog over it:")
                onScreen(dialog.window!!.decorView).forEach { println("   $it") }
            }

            val decor = main.window.decorView
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            decor.draw(Canvas(bitmap))
            val png = File("target/screen-main.png").absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot ${decor.width}x${decor.height}: $png")
        } finally {
            server.stop()
            System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        }
    }

    /** The texts of the TextViews that can be seen (the tab pages kept off screen are left out). */
    private fun onScreen(view: View): List<String> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { onScreen(view.getChildAt(it)) }
        else -> emptyList()
    }
}
