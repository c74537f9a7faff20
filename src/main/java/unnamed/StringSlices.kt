package unnamed

/**
 * Returns this string without its first [n] characters.
 *
 * @throws IllegalArgumentException if [n] is negative.
 */
public fun String.drop(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    // n past the end clamps to the length: "abc" with 1 gives "bc", and with 5 gives "".
    return substring(n.coerceAtMost(length))
}
