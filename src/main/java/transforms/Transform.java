package transforms;

import functions.Transformer;

/**
 * The step function of a generated sequence (the next value from the previous one); apply
 * returns null to end the sequence.
 */
public interface Transform extends Transformer {
}
