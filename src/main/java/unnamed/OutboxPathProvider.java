/*
 * Gives Sentry's cached-envelope sender its directory by reading the outbox path from the Android
 * options on each call, not once at construction.
 */
package unnamed;

import io.sentry.SendCachedEnvelopeFireAndForgetIntegration;
import io.sentry.android.core.SentryAndroidOptions;

public final class OutboxPathProvider implements SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetDirPath {

    public final SentryAndroidOptions options;

    public OutboxPathProvider(final SentryAndroidOptions options) {
        this.options = options;
    }

    @Override
    public String getDirPath() {
        return options.getOutboxPath();
    }
}
