package app.security.random;

import providers.DefaultRandomProvider;

import sdk.SdkInfo;

public abstract class RandomProviders {
    public static final RandomDefaults lock = new RandomDefaults();
    public static final RandomSource provider;

    static {
        // The pooled provider is used only when the SDK version is known and below 34.
        Integer sdkVersion = SdkInfo.version;
        // A null SDK version and any version of 34 or above both select the default provider.
        provider = sdkVersion != null && sdkVersion.intValue() < 34 ? new PooledRandomProvider() : new DefaultRandomProvider();
    }

}
