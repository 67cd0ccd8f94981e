package app.lockcode;

/**
 * Two ordered steps for setting a new lock code: enter it, then confirm it.
 */
public enum LockCodeStep {
    ENTER_NEW_LOCK_CODE,
    CONFIRM_NEW_LOCK_CODE;
}
