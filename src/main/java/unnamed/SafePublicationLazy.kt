package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

private class SynchronizedLazy<out T>(init: () -> T) : Lazy<T>, Serializable  {
    @Volatile private var initializer: (() -> T)? = init
    @Volatile private var yl: Any? = UninitializedValue
    // Final field assigned in the constructor, never read
    private val lock: Any = UninitializedValue
    /**
     * Reading value here runs the initializer before serializing, if it has not run yet.
     */
    private fun writeReplace(): Any = lazyOf(value)
    override val value: T get() {
        val _v1 = yl
        if (_v1 !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }
        // Racing threads may each run the initializer; only the first compareAndSet keeps its
        // result, and the others drop theirs.
        initializer?.let { it ->
            val value = it()
            if (valueUpdater.compareAndSet(this, UninitializedValue, value)) {
                initializer = null
                return value
            }
        }
        // Reached after losing the race or once initializer is cleared; yl is already set by then.
        @Suppress("UNCHECKED_CAST")
        return yl as T
    }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    override fun isInitialized(): Boolean = yl !== UninitializedValue

    companion object {
        // Field updater looks the field up by its name "yl"
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy::class.java, Any::class.java, "yl")
    }
}
