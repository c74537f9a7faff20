package unnamed

import java.util.Collections

/**
 * Reverses elements in the collection in-place. This is the mutable counterpart to [Iterable.reversed].
 */
public fun <T> MutableList<T>.reverseInPlace() {
    // Swaps elements in place; empty and single-element lists stay unchanged.
    Collections.reverse(this)
}

public fun Iterable<Float>.averageOrNull(): Float? = if (none()) null else average().toFloat()
