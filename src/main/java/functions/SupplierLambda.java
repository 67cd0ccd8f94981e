package functions;

/**
 * A dialog's confirm action (R8-merged lambda): runs the wrapped action; kind tells the dialog
 * it belongs to (1 forgot PIN, 2 forgot PIN from the PIN entry, 3 reset app).
 */
public final class SupplierLambda implements a_2 {
    public final a_2 action;
    public final int kind;

    public SupplierLambda(a_2 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return action.c();
    }
}
