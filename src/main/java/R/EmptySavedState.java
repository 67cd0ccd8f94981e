package R;

/** SavedState's EMPTY_STATE: the marker of "no super state" (AbsSavedState's anonymous empty state). */
public final class EmptySavedState extends SavedState {
}
