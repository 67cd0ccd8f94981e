/*
 * Supplies the ownerKind that LifecycleLazy.getValue uses to pick a lifecycle owner: 0, 1 or any
 * other value.
 */
package app.biometric;

public final class OwnerBoundLazy extends LifecycleLazy {
    public final int ownerKind;

    public OwnerBoundLazy(int ownerKind, functions.l_2 initializer) {
        super(initializer);
        this.ownerKind = ownerKind;
    }
}
