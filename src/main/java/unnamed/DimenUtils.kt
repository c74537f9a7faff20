package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density-independent pixels to pixels, by the display's density. */
object DimenUtils {

    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()
}
