/*
 * Callable that defers building a RemoteConfigPlugin: each call wraps a new ConfigLoader made from
 * the stored config source and version string, so repeated calls yield distinct instances.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WrappingCallable implements Callable {
    public final ConfigSource source;
    public final String versionCode;

    public WrappingCallable(ConfigSource configSource, String str) {
        this.source = configSource;
        this.versionCode = str;
    }

    @Override
    public final Object call() {
        ConfigSource configSource = this.source;
        String str = this.versionCode;
        return new RemoteConfigPlugin(new ConfigLoader(configSource, str));
    }
}
