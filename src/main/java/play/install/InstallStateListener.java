package play.install;

import com.google.android.play.core.install.zza;

/**
 * Callback that receives each install state update.
 */
public interface InstallStateListener {
    public abstract void onStateUpdated(zza state);
}
