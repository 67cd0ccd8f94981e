package play.install;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Callback that receives each install state update.
 */
public interface InstallStateListener extends InstallStateUpdatedListener {
    public abstract void onStateUpdated(InstallState state);

    /** Play Core's callback: hands each update on to onStateUpdated. */
    @Override
    default void onStateUpdate(InstallState state) {
        onStateUpdated(state);
    }
}
