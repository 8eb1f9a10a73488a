/*
 * Creates a Sentry transport from the SDK options and request details.
 */
package unnamed;

import io.sentry.SentryOptions;

public interface TransportFactory {
    Transport createTransport(SentryOptions sentryOptions, TransportRequestInfo requestInfo);
}
