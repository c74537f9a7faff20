package unnamed

/** Comparator results for plain values: negative, zero or positive. */
object ComparisonUtils {

    fun compare(left: Int, right: Int): Int = left.compareTo(right)

    /** false sorts before true. */
    fun compare(left: Boolean, right: Boolean): Int = left.compareTo(right)
}
