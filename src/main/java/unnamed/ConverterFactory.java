package unnamed;

/**
 * Gives the converter a {@link RequestConfig} gets when its builder sets none.
 */
public final class ConverterFactory {

    public static RequestConverter create() {
        return new RequestConverter() {
        };
    }
}
