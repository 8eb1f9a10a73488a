package unnamed;

public interface SentryEventCallback {

  /**
   * Single abstract method, so callers can pass a lambda.
   */
  void onEvent(io.sentry.ukfGzx9lCcDpeLXLSL4XaRWp sentryEvent);
}
