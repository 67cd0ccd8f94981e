// Stand-in for Firebase Remote Config's setConfigSettingsAsync task (an R8-merged Callable,
// tasks.SettingsTask, id 2; firebase-config is not served): applies the settings to the config.
package tasks;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import settings.ConfigSettings;

public final class SettingsTask implements Callable<Void> {
    private final RemoteConfig config;
    private final ConfigSettings settings;

    public SettingsTask(RemoteConfig config, int id, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.minimumFetchIntervalSeconds = settings.getMinimumFetchIntervalInSeconds();
        return null;
    }
}
