package app.core;

/** The HTTP client's configuration block (Koin definition 10): HttpClientBuilder's defaults. */
public final class ClientConfig {
    public static final ClientConfig DEFAULT = new ClientConfig();
}
