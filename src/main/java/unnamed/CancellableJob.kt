package unnamed

import java.util.concurrent.CancellationException

/**
 * Implementers expose a cancellation cause here, and the type allows null.
 */
public interface CancellableJob : CoroutineJob {
    public val cancellation: CancellationException?
}
