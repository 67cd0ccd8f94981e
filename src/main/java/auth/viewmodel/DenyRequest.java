package auth.viewmodel;

import R6.Environment;

/** The user denies the login request with this id. */
public class DenyRequest extends Environment {
    public DenyRequest(String requestId) {
        super(requestId);
    }
}
