/*
 * A SentryHub that holds no hub of its own. Most methods look up the current hub through
 * ErrorReporter2.getCurrentHub() at call time and forward to it, so a caller keeping INSTANCE
 * always reaches whichever hub is current then. Message capture, exception capture and close go
 * instead to ErrorReporter2's static methods. The shorter overloads fill in defaults, such as an
 * empty ScopeData, a null fourth capture argument or INFO level, and route through this class's
 * fuller overloads.
 */
package unnamed;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import org.jetbrains.annotations.ApiStatus;

public final class SentryHubDelegate implements SentryHub {
    /**
     * The class has no fields, so this one instance can be shared freely.
     */
    public static final SentryHubDelegate INSTANCE = new SentryHubDelegate();

    @Override
    public final void addBreadcrumb(io.sentry.S0pL2XZBZA4 breadcrumb, ScopeData hint) {
        ErrorReporter2.getCurrentHub()
                .addBreadcrumb(breadcrumb, hint);
    }

    @Override
    public final void flush() {
        ErrorReporter2.getCurrentHub()
                .flush();
    }

    @Override
    public final SentryId captureMessage(String message, SentryLevel level) {
        return ErrorReporter2.captureMessage(message, level);
    }

    @Override
    public final void bindClient(SentryEventCallback client) {
        ErrorReporter2.getCurrentHub()
                .bindClient(client);
    }

    @Override
    public final SentryId captureEvent(SentryEvent event, io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx hint, ScopeData scopeCallback) {
        // Supplies null as the fourth argument, so the four-argument overload below does the
        // forwarding.
        return captureEvent(
                event, hint, scopeCallback, null);
    }

    @Override
    @ApiStatus.Internal
    public final SentryId captureTransaction(Item transaction, ScopeData scope) {
        return ErrorReporter2.getCurrentHub()
                .captureTransaction(transaction, scope);
    }

    @Override
    public final SentryId captureEvent(
            SentryEvent event,
            io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx hint,
            ScopeData scopeCallback,
            io.sentry.z2gSWZ38kbD2Y profilingTraceData
    ) {
        return ErrorReporter2.getCurrentHub()
                .captureEvent(event, hint, scopeCallback, profilingTraceData);
    }

    @Override
    public final void flushWithTimeout(long timeoutMillis) {
        ErrorReporter2.getCurrentHub()
                .flushWithTimeout(timeoutMillis);
    }

    @Override
    public final TransactionHandle startTransaction(
            TransactionSetup transactionContext,
            TransactionStartOptions transactionOptions
    ) {
        return ErrorReporter2.getCurrentHub()
                .startTransaction(transactionContext, transactionOptions);
    }

    @Override
    public final SentryId captureException(Throwable throwable, ScopeData hint) {
        return ErrorReporter2.captureException(throwable, hint);
    }

    @Override
    public final SentryId captureCheckInWithHint(io.sentry.W9NHWMF3iSlQWhoAoSb7udKE checkIn, ScopeData hint) {
        return ErrorReporter2.getCurrentHub()
                .captureCheckInWithHint(checkIn, hint);
    }

    @Override
    public final void setTransactionProfiler(io.sentry.android.core.V4hbTMcyoa transactionProfiler) {
        ErrorReporter2.getCurrentHub()
                .setTransactionProfiler(transactionProfiler);
    }

    @Override
    public final void close() {
        // Closes through ErrorReporter2's static method rather than through the current hub.
        ErrorReporter2.close();
    }

    @Override
    public final SentryOptions getOptions() {
        return ErrorReporter2.getCurrentHub()
                .getOptions();
    }

    @Override
    public final SentryId logInfo(String message) {
        // Fixes the level at INFO and goes through captureMessage, so it takes ErrorReporter2's
        // static path too.
        return captureMessage(message, SentryLevel.INFO);
    }

    @Override
    public final void addBreadcrumb(io.sentry.S0pL2XZBZA4 breadcrumb) {
        // A new empty ScopeData is made for each call rather than shared between calls.
        addBreadcrumb(breadcrumb, new ScopeData());
    }

    @Override
    public final boolean isEnabled() {
        return ErrorReporter2.getCurrentHub()
                .isEnabled();
    }

    @Override
    public final void addBreadcrumbMessage(String message) {
        // The message is stored in the breadcrumb's aum4cuEdsXhUXrukbQHtp3 field. The one-argument
        // overload then adds the empty ScopeData.
        io.sentry.S0pL2XZBZA4 breadcrumb = new io.sentry.S0pL2XZBZA4();
        breadcrumb.aum4cuEdsXhUXrukbQHtp3 = message;
        addBreadcrumb(breadcrumb);
    }

    @Override
    public final void captureExceptionWithContext(Throwable throwable, SentryTransactionSpan scope, String message) {
        ErrorReporter2.getCurrentHub()
                .captureExceptionWithContext(throwable, scope, message);
    }

    @Override
    public final void endSession() {
        ErrorReporter2.getCurrentHub()
                .endSession();
    }

    @Override
    public final SentryId captureCheckIn(io.sentry.W9NHWMF3iSlQWhoAoSb7udKE checkIn) {
        // Same pattern as the breadcrumb overload: a fresh empty ScopeData is passed as the hint.
        return captureCheckInWithHint(checkIn, new ScopeData());
    }

    @Override
    public final SentryTransactionSpan getScope() {
        return ErrorReporter2.getCurrentHub()
                .getScope();
    }

    @Override
    public final SentryHub clone() {
        // Returns the current hub's clone, not a copy of this delegate.
        return ErrorReporter2.getCurrentHub()
                .clone();
    }
}
