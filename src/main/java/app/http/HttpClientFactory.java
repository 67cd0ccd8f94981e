/*
 * Builds an HTTP client from a builder's two timeouts and sends POST requests over
 * HttpURLConnection, returning the whole reply body as bytes. create copies the builder's connect
 * and read timeouts into an immutable Client and does not read the builder's engine field. Each
 * post opens its own connection, writes the body, checks the status, reads the reply and
 * disconnects.
 */
package app.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.http2.HttpClientBuilder;

/**
 * The app's HTTP client (Koin definition 10): binary POSTs with the timeouts its builder sets,
 * over the platform's HttpURLConnection (the default engine).
 */
public final class HttpClientFactory {
    /** The engine: HttpURLConnection. */
    public static final String DEFAULT_ENGINE = "HttpURLConnection";

    private HttpClientFactory() {
    }

    public static String defaultEngine() {
        return DEFAULT_ENGINE;
    }

    public static Client create(HttpClientBuilder builder) {
        return new Client(builder.connectTimeoutMillis, builder.readTimeoutMillis);
    }

    /** A client: POSTs bytes and returns the reply body. */
    public static final class Client {
        public final int connectTimeoutMillis;
        public final int readTimeoutMillis;

        public Client(int connectTimeoutMillis, int readTimeoutMillis) {
            this.connectTimeoutMillis = connectTimeoutMillis;
            this.readTimeoutMillis = readTimeoutMillis;
        }

        public byte[] post(String url, String contentType, byte[] body) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(connectTimeoutMillis);
                connection.setReadTimeout(readTimeoutMillis);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // Try-with-resources closes the output stream, finishing the body, before
                // getResponseCode waits for the reply.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                // Any status outside 200–299 fails: 404 / 100 is 4, so "HTTP 404 from" the url is
                // thrown before any body is read.
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " from " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at end of stream, which ends the loop; each chunk of up to
                    // 8192 bytes is appended in order.
                    while ((n = in.read(buffer)) > 0) {
                        reply.write(buffer, 0, n);
                    }
                    return reply.toByteArray();
                }
            } finally {
                // Runs after a normal return and after any exception, including the non-2xx one.
                connection.disconnect();
            }
        }
    }
}
