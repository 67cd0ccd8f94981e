/*
 * Abstract Throwable base that the domain error types extend; it adds nothing.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public abstract class BaseError extends Throwable {
}
