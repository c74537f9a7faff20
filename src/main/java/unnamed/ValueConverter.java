/*
 * Declares a type check and a conversion for converters to implement.
 */
package unnamed;

public interface ValueConverter {
    boolean supportsType(Class<?> type);

    Object convert(Object value);
}
