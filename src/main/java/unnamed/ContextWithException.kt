/*
 * Wraps a CoroutineContext, delegating all its members, and carries a Throwable alongside it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextWithException(@JvmField val exception: Throwable, private val delegate: CoroutineContext) :
    CoroutineContext by delegate
