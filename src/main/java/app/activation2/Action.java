package app.activation2;

import app.viewmodel.ViewModelEvent;

/**
 * Base of the events the screens send to their view models. {@code kind} groups the events by the
 * flow they belong to (0 activation, 2 home, 3 upgrade and unblock steps, 5 and 6 PIN change, 9
 * and 10 unblock), {@code flags} is kept for the variants that carry one.
 */
public abstract class Action implements ViewModelEvent {
    public final int kind;
    public final int flags;

    public Action(final int kind, final int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
