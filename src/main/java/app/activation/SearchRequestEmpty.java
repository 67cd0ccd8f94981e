/*
 * Singleton request that carries no query; it prints through the base toString as
 * "SearchRequestEmpty".
 */
package app.activation;

public final class SearchRequestEmpty extends SearchRequestBase {
    public static final SearchRequestEmpty INSTANCE = new SearchRequestEmpty();
}
