package companions;

/** The R8-merged companion object AuthActivity declares (built with its merge kind and state; nothing reads a member). */
public final class ActivityCompanion {
    public ActivityCompanion(int kind, int state) {
    }
}
