/*
 * Runtime exception whose only constructor requires both a message and a cause.
 */
package unnamed

public class ChainedRuntimeException : RuntimeException {
    public constructor(message: String, cause: Throwable) : super(message, cause)


}
