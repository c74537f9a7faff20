package unnamed;

/**
 * The converter a {@link RequestConfig} carries.
 */
public interface RequestConverter {
}
