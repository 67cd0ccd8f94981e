package R6;

import app.viewmodel.ViewModelEvent;

/** Deny the login request {@link #auth} (the request id). */
public class Environment implements ViewModelEvent {
    public final String auth;

    public Environment(String auth) {
        this.auth = auth;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(requestId=" + auth + ")";
    }
}
