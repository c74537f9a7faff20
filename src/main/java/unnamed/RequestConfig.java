/*
 * Holds fixed, read-only request settings built from a Builder. The private constructor copies
 * each Builder field, replacing a null logger or converter with one made by the matching factory,
 * so the built config never holds a null logger or converter.
 */
package unnamed;

public class RequestConfig {
    public final boolean useCache;
    public final boolean useGzip;
    public final boolean useSsl;
    public final boolean followRedirects;
    public final int timeoutMillis;
    public final RequestLogger logger;
    public final RequestConverter converter;
    public final boolean retryOnFailure;

    public static Builder builder() {
        return new Builder();
    }

    private RequestConfig(Builder builder) {
        this.useCache = builder.useCache;
        this.useGzip = builder.useGzip;
        this.useSsl = builder.useSsl;
        this.followRedirects = builder.followRedirects;
        this.timeoutMillis = builder.timeoutMillis;
        // The factory default is created for each config that is built without a logger.
        if (builder.logger == null) {
            this.logger = LoggerFactory.create();
        } else {
            this.logger = builder.logger;
        }
        if (builder.converter == null) {
            this.converter = ConverterFactory.create();
        } else {
            this.converter = builder.converter;
        }
        this.retryOnFailure = builder.retryOnFailure;
    }

    /**
     * SSL, redirects and retry default to true; cache and gzip default to false, and the timeout
     * defaults to 0.
     */
    public static final class Builder {
        private boolean useCache;
        private boolean useGzip;
        private boolean useSsl = true;
        private boolean followRedirects = true;
        private int timeoutMillis;
        private RequestLogger logger;
        private RequestConverter converter;
        private boolean retryOnFailure = true;

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
