package tasks;

import android.content.ComponentCallbacks;

import app.viewmodel.lockcode.LockCodeEvent;
import app.viewmodel.lockcode.LockCodeViewModel;

import kotlin.Unit;

/**
 * The app's R8-merged task lambdas; only kind 20 is named: the lock-code screen's confirmed "reset
 * the app", sent to the screen's LockCodeViewModel as its one event, LockCodeEvent.
 */
public final class IndexedTask extends kotlin.jvm.internal.Lambda implements functions.a_2 {
    public final int kind;
    public final Object owner;

    public IndexedTask(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object c() {
        if (kind != 20) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        LockCodeViewModel viewModel = Y5.A_2.h((ComponentCallbacks) owner, null, LockCodeViewModel.class, null, null);
        viewModel.dispatch(LockCodeEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
