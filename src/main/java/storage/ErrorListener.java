package storage;

import com.google.android.gms.tasks.OnFailureListener;

import logging.LogFormatter;
import logging.Logger2;

/** The app's R8-merged failure listeners of Play-services tasks; kind 1: AuthActivity's wear cancel-push data item was not saved. */
public final class ErrorListener implements OnFailureListener {
    public final int kind;
    public final Object owner;

    public ErrorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.error(LogFormatter.format(owner, "CONTROL_8: DATA SENT [Cancel Push On Wear]", "Failed"), e);
    }
}
