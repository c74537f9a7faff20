package com.tools.countdown.tools

import com.tools.countdown.context
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import unnamed.RetrofitClient
import unnamed.safeCall
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.Result
import java.util.Calendar

/** The stand-in server, the base URL pointed at it, and the screens a test opens; [close] ends both. */
class ToolsScreens {
    val server: StubServer = StubServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl())
    }

    val year: Int get() = Calendar.getInstance().get(Calendar.YEAR)

    /** What the server answers to [call] (asked directly, to compare with what a screen shows). */
    fun <T> ask(call: suspend unnamed.ApiService.() -> BaseResponse<T>): T = runBlocking {
        val result = safeCall { RetrofitClient.apiService.call() }
        (result as? Result.Success)?.data ?: error("server said $result")
    }

    /** Starts [cls] with [intent] as the host would. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(context(), cls)): A {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        return controller.get()
    }

    fun close() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
    }
}




/** Lays the list out at phone size so that every row has a view. */
fun RecyclerView.laidOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 20000)
    return this
}
