/*
 * Single-method callback that receives a Sentry Breadcrumb.
 */
package unnamed;

public interface SentryEventHandler {
    void handleEvent(io.sentry.Breadcrumb sentryEvent);
}
