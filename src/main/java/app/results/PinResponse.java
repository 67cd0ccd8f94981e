package app.results;

import N3.CallResult;

/** changePin succeeded (the service answered with a ReservedRecord). */
public final class PinResponse implements CallResult {
    public PinResponse() {
    }

    @Override
    public String toString() {
        return "PinResponse";
    }
}
