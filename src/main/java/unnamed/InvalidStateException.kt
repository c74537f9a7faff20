/*
 * An IllegalStateException subtype that carries only an optional message.
 */
package unnamed

class InvalidStateException(message: String?) : IllegalStateException(message)
