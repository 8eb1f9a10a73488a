/*
 * Holds a scope, the Sentry Android options and a hub for the S0pL2XZBZA4_2 callback, and fills
 * all three fields in the constructor.
 */
package unnamed;

import io.sentry.android.core.J44KRH0nZ2CA768UcJxQf;
import io.sentry.android.core.S0pL2XZBZA4;
import io.sentry.android.core.SentryAndroidOptions;

public final class SentryInitializer implements S0pL2XZBZA4.S0pL2XZBZA4_2 {
    public final J44KRH0nZ2CA768UcJxQf scope;
    public final SentryHub store;
    public final SentryAndroidOptions sentryOptions;

    public SentryInitializer(J44KRH0nZ2CA768UcJxQf scope, SentryAndroidOptions sentryOptions) {
        // The hub is not a parameter. It is always the DefaultSentryHub singleton.
        DefaultSentryHub defaultHub = DefaultSentryHub.INSTANCE;
        this.scope = scope;
        this.store = defaultHub;
        this.sentryOptions = sentryOptions;
    }
}
