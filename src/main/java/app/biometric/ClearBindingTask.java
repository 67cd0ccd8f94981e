/*
 * Runnable posted to the main looper that sets a LifecycleLazy's cached binding to null, so that
 * its next getValue call builds a new one. Both kinds behave the same; LifecycleLazy posts kind 0
 * and LazyDestroyObserver posts kind 1.
 */
package app.biometric;

public final class ClearBindingTask implements Runnable {
    public final int kind;
    public final LifecycleLazy owner;

    public ClearBindingTask(LifecycleLazy owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        LifecycleLazy lifecycleLazy = this.owner;
        switch (i) {
            case 0:
                N3.G_2.o("this$0", lifecycleLazy);
                lifecycleLazy.value = null;
                return;
            default:
                N3.G_2.o("this$0", lifecycleLazy);
                lifecycleLazy.value = null;
                return;
        }
    }
}
