/*
 * Entry steps for PIN creation; PinCreateStateObserver sets ENTER_NEW_PIN or CONFIRM_NEW_PIN
 * through setMode.
 */
package app.unblock.ui;

public enum PinEntryStep {
    UNDEFINED,
    ENTER_NEW_PIN,
    CONFIRM_NEW_PIN
}
