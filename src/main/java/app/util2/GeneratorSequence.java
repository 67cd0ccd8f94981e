package app.util2;

/**
 * A sequence made from a seed and a next function (generateSequence): b() gives the first value,
 * c(previous) the one after previous; null ends the sequence. GeneratorIterator walks it.
 */
public interface GeneratorSequence<T> {
    T b();

    T c(T previous);
}
