package auth.viewmodel;

import R6.AccountItemMapper;

import auth.Pin;

/** The PIN entered to approve the login request with this id. */
public class SubmitPin extends AccountItemMapper {
    public SubmitPin(String requestId, Pin pin) {
        super(requestId, pin);
    }
}
