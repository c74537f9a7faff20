package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

private class SafePublicationLazy<out T>(init: () -> T) : Lazy<T>, Serializable  {
    @Volatile private var initializer: (() -> T)? = init
    @Volatile private var _value: Any? = UninitializedValue
    // Final field assigned in the constructor, never read
    private val lock: Any = UninitializedValue
    /**
     * Reading value here runs the initializer before serializing, if it has not run yet.
     */
    private fun writeReplace(): Any = lazyOf(value)
    override val value: T get() {
        val current = _value
        if (current !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return current as T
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
        // Reached after losing the race or once initializer is cleared; _value is already set by then.
        @Suppress("UNCHECKED_CAST")
        return _value as T
    }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    override fun isInitialized(): Boolean = _value !== UninitializedValue

    companion object {
        // Field updater looks the field up by its name "_value"
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy::class.java, Any::class.java, "_value")
    }
}
