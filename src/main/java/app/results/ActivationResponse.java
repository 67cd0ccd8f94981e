package app.results;

/**
 * Reply to requestActivationCode (FlaggedTitleRecord): whether the service sent the SMS code, and
 * its status byte (2 when the user must still enter the PIN).
 */
public final class ActivationResponse {
    public final boolean codeSent;
    public final int status;

    public ActivationResponse(boolean codeSent, int status) {
        this.codeSent = codeSent;
        this.status = status;
    }

    public final boolean getCodeSent() {
        return codeSent;
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ActivationResponse(codeSent=" + codeSent + ", status=" + status + ")";
    }
}
