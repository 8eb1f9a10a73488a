/*
 * Shared singleton transaction that does nothing. Every setter, finish and recording method is
 * empty, and the getters return fixed values. isNoOp and isFinished both report true, and every
 * child span is the same empty span. Trace, baggage and span-context values are built new on each
 * call from the empty Sentry id. The name is an empty string and the name source is CUSTOM.
 * getSpanContext2, getStatus and setMeasurements return null, so callers of those must handle
 * null.
 */
package unnamed;

import io.sentry.Instrumenter;
import io.sentry.SpanStatus;
import io.sentry.protocol.TransactionNameSource;

import java.io.IOException;
import java.util.List;

public final class NoOpTransaction implements TracingTransaction {
    /**
     * The class holds no state, so one instance serves every caller.
     */
    public static final NoOpTransaction INSTANCE = new NoOpTransaction();

    @Override
    public final void setStatusOnly(SpanStatus spanStatus) {
    }

    @Override
    public final void setTagPair(String str, String str2) {
    }

    @Override
    public final void setDescription(String str) {
    }

    @Override
    public final boolean isNoOp() {
        return true;
    }

    @Override
    public final void finishWithStatus(SpanStatus spanStatus) {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final SentryTransactionSpan startChild(String of, String str, SortableItem sortableItem, Instrumenter instrumenter) {
        // Each child is the shared empty span, so anything started under this transaction does
        // nothing as well.
        return EmptySpan.INSTANCE;
    }

    @Override
    public final SentryTransactionSpan startChildWithDescription(String str, String str2) {
        return EmptySpan.INSTANCE;
    }

    @Override
    public final void recordIOException(IOException iOException) {
    }

    @Override
    public final SpanContextData getSpanContext2() {
        return null;
    }

    @Override
    public final io.sentry.LPLdYvLSWMltFf getSentryTrace() {
        io.sentry.rprMB6kbKYYho2YnGbgrLnVqa emptySpanId = io.sentry.rprMB6kbKYYho2YnGbgrLnVqa.aum4cuEdsXhUXrukbQHtp3;
        SentryId sentryId = SentryId.EMPTY_ID;
        // Built from the empty trace id, a fixed span-id constant and the operation name "op".
        return new io.sentry.LPLdYvLSWMltFf(sentryId, emptySpanId, "op", null, null);
    }

    @Override
    public final void finishWithTrace(SpanStatus spanStatus, SortableItem sortableItem) {
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final SentryId getSampling() {
        return SentryId.EMPTY_ID;
    }

    @Override
    public final io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx getBaggage() {
        SentryId sentryId = SentryId.EMPTY_ID;
        // Holds the empty id and an empty string, with null in every other slot.
        return new io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx(sentryId, "", null, null, null, null, null, null);
    }

    @Override
    public final SpanStatus getStatus() {
        return null;
    }

    @Override
    public final void finish() {
    }

    @Override // unnamed.TracingTransaction
    public final MeasurementsResult setMeasurements(List<String> unused) {
        return null;
    }

    @Override
    public final TransactionNameSource getNameSource() {
        return TransactionNameSource.CUSTOM;
    }

    @Override
    public final CacheKey2 getSpanContext() {
        io.sentry.rprMB6kbKYYho2YnGbgrLnVqa emptySpanId = io.sentry.rprMB6kbKYYho2YnGbgrLnVqa.aum4cuEdsXhUXrukbQHtp3;
        SentryId sentryId = SentryId.EMPTY_ID;
        Boolean bool = Boolean.FALSE;
        // A new context each call, pairing the empty id and span-id constant with a false flag.
        return new CacheKey2(sentryId, emptySpanId, bool);
    }

    @Override
    public final boolean isFinished() {
        return true;
    }
}
