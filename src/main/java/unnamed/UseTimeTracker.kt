/*
 * Keeps a running use total in KeyValueStore. start and resume stamp startTimeMillis; pause adds
 * the elapsed session to the stored total and resets the stamp to 0, which means no session is
 * open.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

object UseTimeTracker {

    private var startTimeMillis: Long = 0

    private val totalUseTime: Long
        get() = sessionTime() + savedUseTime

    private val savedUseTime: Long
        get() = KeyValueStore.get("total_use_time", 0L) as Long

    private fun sessionTime(): Long = System.currentTimeMillis() - startTimeMillis

    private fun saveTotalUseTime() {
        KeyValueStore.put("total_use_time", totalUseTime)
    }

    fun start() {
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
            KeyValueStore.put("has_start", true)
        }
        // Posted on every call, even when a session was already open.
        EventBus.getDefault().post(UsageEvent())
    }

    /**
     * Restarts timing only when a session is open or a total is already stored; otherwise only
     * start can begin timing.
     */
    fun resume() {
        when {
            startTimeMillis != 0L -> startTimeMillis = System.currentTimeMillis()
            savedUseTime > 0 ->
                startTimeMillis = System.currentTimeMillis()
        }
    }

    fun pause() {
        if (startTimeMillis != 0L) {
            // Stores the saved total plus the time since startTimeMillis; the session then ends
            // until resume, so a second pause adds nothing.
            saveTotalUseTime()
            startTimeMillis = 0
        }
    }
}
