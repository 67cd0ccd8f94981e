package auth;

/** Result of checking the activation code the user typed: not checked yet, accepted, or rejected. */
public enum OtpCheckResult {
    NONE,
    VALID,
    INVALID
}
