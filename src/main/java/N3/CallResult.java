package N3;

/**
 * The result of a code-service call that CodeManager returns rather than throws: a response
 * record such as PinResponse or BlockedResponse, which the caller inspects by its type.
 */
public interface CallResult {
}
