/*
 * Shared error whose title and message keys are both empty strings.
 */
package no.ixmevex.mobile.mimebex.domain.model;

public final class UnblockCodeWrong extends BaseUserFriendlyError {
    public static final UnblockCodeWrong INSTANCE = new UnblockCodeWrong();

    private UnblockCodeWrong() {
        super("", "");
    }

}
