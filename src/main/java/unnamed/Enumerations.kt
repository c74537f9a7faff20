/*
 * Adapts a Java Enumeration into a Kotlin Iterator by delegating each call.
 */
package unnamed

import java.util.Enumeration

public fun <T> Enumeration<T>.asIterator(): Iterator<T> = object : Iterator<T> {
    override fun hasNext(): Boolean = hasMoreElements()
    override fun next(): T = nextElement()
}
