/*
 * Runs on each event callback and, under the target's D6GCTfKS7CbSrzB lock, calls
 * iWxGtQnFK3Ejj4XQu0 only when the target's X3Yl47W6qeLqh is this very scope object, compared by
 * reference.
 */
package unnamed;

public final class SentryScopeClearer implements SentryEventCallback {

    public final TracedTransaction scope;
    public final ErrorReporter errorReporter;

    public SentryScopeClearer(ErrorReporter errorReporter, TracedTransaction scope) {
        this.errorReporter = errorReporter;
        this.scope = scope;
    }

    @Override
    public void onEvent(io.sentry.ukfGzx9lCcDpeLXLSL4XaRWp target) {
        // Fails fast with NullPointerException when errorReporter is null.
        this.errorReporter.getClass();
        TracedTransaction scope = this.scope;
        synchronized (target.D6GCTfKS7CbSrzB) {
            if (target.X3Yl47W6qeLqh == scope) {
                target.iWxGtQnFK3Ejj4XQu0();
            }
        }
    }
}
