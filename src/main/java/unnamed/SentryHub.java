/*
 * Contract for a hub that reports to Sentry. It captures events, exceptions, messages, feedback,
 * envelopes, sessions and transactions, records breadcrumbs, and tracks the current span and
 * transaction name. It also controls the client's lifecycle through bindClient, flush and close.
 * Every capture method except captureTransaction returns a SentryId for the reported item.
 */
package unnamed;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import org.jetbrains.annotations.ApiStatus;

public interface SentryHub {
    SentryId captureEnvelope(io.sentry.W9NHWMF3iSlQWhoAoSb7udKE envelope, ScopeData hint);

    /**
     * ApiStatus.Internal marks members meant for the library's own use rather than as public API.
     */
    @ApiStatus.Internal
    SentryId captureEvent(SentryEvent event, io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx hint, ScopeData scopeData);

    @ApiStatus.Internal
    SentryId captureEventWithHint(SentryEvent event, io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx hint, ScopeData scopeData, io.sentry.z2gSWZ38kbD2Y traceState);

    SentryId captureException(Throwable throwable, ScopeData scopeData);

    SentryId captureFeedback(io.sentry.W9NHWMF3iSlQWhoAoSb7udKE feedback);

    SentryId captureItem(Item item, ScopeData scopeData);

    SentryId captureMessage(String message, SentryLevel level);

    SentryId captureSession(String releaseName);

    void captureTransaction(io.sentry.S0pL2XZBZA4 item, ScopeData scopeData);

    void popScope();

    void setTransactionName(String transactionName);

    void bindClient(io.sentry.android.core.V4hbTMcyoa client);

    /**
     * Waits at most the given number of milliseconds; the no-argument overload below takes no
     * timeout.
     */
    void flush(long timeoutMillis);

    void close();

    void flush();

    SentryOptions getOptions();

    boolean isEnabled();

    @ApiStatus.Internal
    TransactionHandle startTransaction(TransactionContext transactionContext, PendingResult pendingResult);

    SentryHub clone();

    void addBreadcrumb(io.sentry.S0pL2XZBZA4 breadcrumb);

    void addCallback(SentryEventCallback callback);

    @ApiStatus.Internal
    void setSpanError(Throwable throwable, SentryTransactionSpan span, String transactionOperation);

    SentryTransactionSpan getSpan();
}
