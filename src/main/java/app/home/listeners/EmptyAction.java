/*
 * A callback whose c() does nothing but return Unit, shared through the PRIMARY and SECONDARY
 * static instances.
 */
package app.home.listeners;

import A5.k_2;
import kotlin.Unit;
import functions.a_2;

public final class EmptyAction extends k_2 implements a_2 {
    public static final EmptyAction PRIMARY = new EmptyAction(0);
    public static final EmptyAction SECONDARY = new EmptyAction(1);

    public EmptyAction(int variant) {
        super(0);
    }

    @Override
    public final Object c() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
