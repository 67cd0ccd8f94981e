/*
 * Task failure listener whose onFailure only passes the exception to N3.G_2.o.
 */
package app.biometric;

public final class FailureIgnorer implements com.google.android.gms.tasks.OnFailureListener {
    @Override
    public void onFailure(Exception exc) {
        N3.G_2.o("it", exc);
    }

    public FailureIgnorer() {
    }
}
