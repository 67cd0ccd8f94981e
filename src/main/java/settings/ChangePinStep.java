package settings;

/**
 * The steps of the change-PIN screen. The screen starts at NONE (nothing asked yet), then asks for
 * the old PIN, the new PIN and its confirmation.
 */
public enum ChangePinStep {
    NONE,
    ENTER_OLD_PIN,
    ENTER_NEW_PIN,
    CONFIRM_NEW_PIN;
}
