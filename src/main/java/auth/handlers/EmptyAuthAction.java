package auth.handlers;

import A5.k_2;

import kotlin.Unit;

import functions.a_2;

/**
 * No-op action that does nothing.
 * Used for default or empty action handlers.
 */
public final class EmptyAuthAction extends k_2 implements a_2 {
    /**
     * It has no state, so one shared instance serves every caller.
     */
    public static final EmptyAuthAction INSTANCE = new EmptyAuthAction(0);

    public EmptyAuthAction(int value) {
        super(value);
    }

    /**
     * Does nothing.
     *
     * @return r_2.a - represents void/no value
     */
    @Override
    public final Object c() {
        return Unit.INSTANCE;
    }
}
