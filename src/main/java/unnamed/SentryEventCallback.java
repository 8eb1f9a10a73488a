/*
 * Callback contract that receives a Sentry event through its single onEvent method.
 */
package unnamed;

public interface SentryEventCallback {

  void onEvent(io.sentry.SentryEvent sentryEvent);
}
