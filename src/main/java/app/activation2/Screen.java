/*
 * Screens of the activation flow; the starting State opens on PHONE.
 */
package app.activation2;

public enum Screen {
    PHONE,
    OTP,
    PIN,
    BIOMETRY,
    DONE;
}
