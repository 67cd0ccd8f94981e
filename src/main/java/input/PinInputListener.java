package input;

/** Receives a PIN once it is complete and tells the dialog whether it is busy. */
public interface PinInputListener {
    void onPinInput(String pin);

    void setLoading(boolean loading);
}
