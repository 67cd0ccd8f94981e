/*
 * Non-success outcomes a biometric check reports through BiometricCallback.onError.
 */
package app.biometric;

public enum BiometricErrorCode {
    NEGATIVE_BUTTON,
    USER_CANCELED,
    UNRECOVERABLE_ERROR,
    FAILED
}
