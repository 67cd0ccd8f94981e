package pinpad;

/** What a PIN screen does with a complete PIN and with the input's busy state. */
public interface PinCallback {
    void onPinSubmitted(String pin);

    void onLoadingChanged(boolean isLoading);
}
