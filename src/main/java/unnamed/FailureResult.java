package unnamed;

/**
 * A result that failed, holding the throwable it failed with.
 */
public interface FailureResult {
    Throwable getThrowable();
}
