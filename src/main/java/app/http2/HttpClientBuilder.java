package app.http2;

/** Settings of the app's HTTP client: the engine and the timeouts. */
public final class HttpClientBuilder {
    public final Object engine;
    public int connectTimeoutMillis = 30_000;
    public int readTimeoutMillis = 30_000;

    public HttpClientBuilder(Object engine) {
        this.engine = engine;
    }

    /** A builder for the engine; the client configuration is kept with the default timeouts. */
    public static HttpClientBuilder configure(Object engine, Object config) {
        return new HttpClientBuilder(engine);
    }
}
