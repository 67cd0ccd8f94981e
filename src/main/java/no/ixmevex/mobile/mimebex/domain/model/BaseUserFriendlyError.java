/*
 * Adds two string keys, title and message, set once by each subclass constructor; several
 * subclasses pass empty strings.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public abstract class BaseUserFriendlyError extends BaseError {
    public final String messageKey;
    public final String titleKey;

    public BaseUserFriendlyError(String titleKey, String messageKey) {
        this.titleKey = titleKey;
        this.messageKey = messageKey;
    }

}
