package unnamed;

/**
 * Gives the logger a {@link RequestConfig} gets when its builder sets none.
 */
public final class LoggerFactory {

    public static RequestLogger create() {
        return new RequestLogger() {
        };
    }
}
