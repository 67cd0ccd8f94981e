package errors;

/** Companion of ErrorMsg (Kotlin callers reach ErrorMsg.Companion); it holds no state. */
public final class ErrorMsgCompanion {
    public ErrorMsgCompanion() {
    }
}
