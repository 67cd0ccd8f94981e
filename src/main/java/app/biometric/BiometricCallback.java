/*
 * Receives one biometric check's outcome: success, or a BiometricErrorCode reason.
 */
package app.biometric;

public interface BiometricCallback {
    void onSuccess();

    void onError(BiometricErrorCode errorCode);
}
