/*
 * Sequence that can return a view of itself with more leading elements skipped.
 */
package app.util2;

public interface DroppableSequence extends Sequence {
    Sequence drop(int i);
}
