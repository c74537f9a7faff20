package unnamed;

/**
 * The logger a {@link RequestConfig} carries.
 */
public interface RequestLogger {
}
