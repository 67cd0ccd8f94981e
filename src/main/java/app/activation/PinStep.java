package app.activation;

/**
 * The declaration order matters because FragmentPinCallback switches on ordinal(), so reordering
 * breaks it.
 */
public enum PinStep {
    /**
     * Mode has not been set yet
     */
    UNDEFINED,

    /**
     * User is about to create a pin
     */
    CREATE_NEW_PIN,

    /**
     * User is about to confirm a new pin
     */
    CONFIRM_NEW_PIN,

    /**
     * User is about to enter a pin
     */
    REQUEST_PIN,
}
