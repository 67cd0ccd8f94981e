package app.util2;

/**
 * The sequences of this package: each is a kotlin.sequences.Sequence, so its iterator() may be
 * handed to the Kotlin standard library as well.
 */
public interface Sequence extends kotlin.sequences.Sequence {
}
