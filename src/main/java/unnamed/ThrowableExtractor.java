package unnamed;

/**
 * Extract the {@link Throwable} from a {@link FailureResult}
 */
public final class ThrowableExtractor {

  /**
   * Returns the failure's throwable unchanged; a null failure throws NullPointerException.
   */
  public static Throwable getThrowable(FailureResult failure) {
    return failure.getThrowable();
  }
}
