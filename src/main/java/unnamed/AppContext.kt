package unnamed

import android.app.Application

/** The application, set once at start by com.tools.countdown.App. */
object AppContext {
    lateinit var context: Application
}
