package app.biometric;

public final class FailureIgnorer implements H2.d_2, o4.a_2 {
    @Override
    public void f(Exception exc) {
        N3.G_2.o("it", exc);
    }

    public FailureIgnorer() {
    }

    public FailureIgnorer(Y.j_2 source) {
    }
}
