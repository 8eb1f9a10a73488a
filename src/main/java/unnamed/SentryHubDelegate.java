package unnamed;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import org.jetbrains.annotations.ApiStatus;

/**
 * Stateless singleton that forwards each call to the hub current at call time, so a hub swapped in
 * later is used without re-creating this delegate.
 */
public final class SentryHubDelegate implements SentryHub {
    public static final SentryHubDelegate INSTANCE = new SentryHubDelegate();

    @Override
    public final void addBreadcrumb(io.sentry.Breadcrumb breadcrumb, ScopeData hint) {
        io.sentry.Sentry.getCurrentHub()
                .addBreadcrumb(breadcrumb, hint);
    }

    @Override
    public final void flush() {
        io.sentry.Sentry.getCurrentHub()
                .flush();
    }

    @Override
    public final SentryId captureMessage(String message, SentryLevel level) {
        // Goes through the static io.sentry.Sentry entry point rather than the current hub, unlike
        // most methods here.
        return io.sentry.Sentry.captureMessage(message, level);
    }

    @Override
    public final void bindClient(SentryEventCallback client) {
        io.sentry.Sentry.getCurrentHub()
                .bindClient(client);
    }

    @Override
    public final SentryId captureEvent(SentryEvent event, io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx hint, ScopeData scopeCallback) {
        // Delegates to the four-argument overload with no profiling data.
        return captureEvent(
                event, hint, scopeCallback, null);
    }

    @Override
    @ApiStatus.Internal
    public final SentryId captureTransaction(Item transaction, ScopeData scope) {
        return io.sentry.Sentry.getCurrentHub()
                .captureTransaction(transaction, scope);
    }

    @Override
    public final SentryId captureEvent(
            SentryEvent event,
            io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx hint,
            ScopeData scopeCallback,
            io.sentry.z2gSWZ38kbD2Y profilingTraceData
    ) {
        return io.sentry.Sentry.getCurrentHub()
                .captureEvent(event, hint, scopeCallback, profilingTraceData);
    }

    @Override
    public final void flushWithTimeout(long timeoutMillis) {
        io.sentry.Sentry.getCurrentHub()
                .flushWithTimeout(timeoutMillis);
    }

    @Override
    public final TransactionHandle startTransaction(
            TransactionSetup transactionContext,
            TransactionStartOptions transactionOptions
    ) {
        return io.sentry.Sentry.getCurrentHub()
                .startTransaction(transactionContext, transactionOptions);
    }

    @Override
    public final SentryId captureException(Throwable throwable, ScopeData hint) {
        // Like captureMessage, this uses the static entry point and not getCurrentHub().
        return io.sentry.Sentry.captureException(throwable, hint);
    }

    @Override
    public final SentryId captureCheckInWithHint(io.sentry.W9NHWMF3iSlQWhoAoSb7udKE checkIn, ScopeData hint) {
        return io.sentry.Sentry.getCurrentHub()
                .captureCheckInWithHint(checkIn, hint);
    }

    @Override
    public final void setTransactionProfiler(io.sentry.android.core.V4hbTMcyoa transactionProfiler) {
        io.sentry.Sentry.getCurrentHub()
                .setTransactionProfiler(transactionProfiler);
    }

    @Override
    public final void close() {
        // Closes through io.sentry.Sentry itself, not only the current hub.
        io.sentry.Sentry.close();
    }

    @Override
    public final SentryOptions getOptions() {
        return io.sentry.Sentry.getCurrentHub()
                .getOptions();
    }

    @Override
    public final SentryId logInfo(String message) {
        // Fixed at INFO level; use captureMessage for any other level.
        return captureMessage(message, SentryLevel.INFO);
    }

    @Override
    public final void addBreadcrumb(io.sentry.Breadcrumb breadcrumb) {
        // A fresh ScopeData per call, so hints are never shared between breadcrumbs.
        addBreadcrumb(breadcrumb, new ScopeData());
    }

    @Override
    public final boolean isEnabled() {
        return io.sentry.Sentry.getCurrentHub()
                .isEnabled();
    }

    @Override
    public final void addBreadcrumbMessage(String message) {
        // Only the message field is set; everything else keeps the constructor's defaults.
        io.sentry.Breadcrumb breadcrumb = new io.sentry.Breadcrumb();
        breadcrumb.setMessage(message);
        addBreadcrumb(breadcrumb);
    }

    @Override
    public final void captureExceptionWithContext(Throwable throwable, SentryTransactionSpan scope, String message) {
        io.sentry.Sentry.getCurrentHub()
                .captureExceptionWithContext(throwable, scope, message);
    }

    @Override
    public final void endSession() {
        io.sentry.Sentry.getCurrentHub()
                .endSession();
    }

    @Override
    public final SentryId captureCheckIn(io.sentry.W9NHWMF3iSlQWhoAoSb7udKE checkIn) {
        // Passes a new empty ScopeData as the hint on each call.
        return captureCheckInWithHint(checkIn, new ScopeData());
    }

    @Override
    public final SentryTransactionSpan getScope() {
        return io.sentry.Sentry.getCurrentHub()
                .getScope();
    }

    @Override
    public final SentryHub clone() {
        // Returns the current hub's clone, not another delegate, so later hub swaps do not reach
        // it.
        return io.sentry.Sentry.getCurrentHub()
                .clone();
    }
}
