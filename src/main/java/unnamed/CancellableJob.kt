/*
 * Extends Job with a nullable cancellation property of type CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

public interface CancellableJob : Job {
    public val cancellation: CancellationException?
}
