package unnamed

/**
 * A function that takes three arguments and returns a result.
 *
 * @param P1 the type of the first argument
 * @param P2 the type of the second argument
 * @param P3 the type of the third argument
 * @param R the return type of the function
 */
public fun interface TriFunction<P1, P2, P3, R> : Function<R> {
    /**
     * As an operator, an instance can be called as f(a, b, c), and a lambda can stand for it.
     */
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
