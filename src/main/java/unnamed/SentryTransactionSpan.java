/*
 * Span contract for Sentry tracing: a span exposes its context, status and trace header, can start
 * nested child spans, and ends through one of several finish methods.
 */
package unnamed;

import io.sentry.Instrumenter;
import io.sentry.SpanStatus;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.ApiStatus;

public interface SentryTransactionSpan {
    @ApiStatus.Experimental
    io.sentry.mGLa5jipbsk4h7Sn1H04QrIaAx getBaggage();

    CacheKey2 getSpanContext();

    SpanStatus getStatus();

    io.sentry.LPLdYvLSWMltFf getSentryTrace();

    @ApiStatus.Internal
    boolean isNoOp();

    boolean isFinished();

    @ApiStatus.Experimental
    SpanHeader setMeasurements(List<String> list);

    /**
     * Child spans are of this same type, so spans can nest to any depth.
     */
    @ApiStatus.Internal
    SentryTransactionSpan startChild(String str, String str2, SortableItem sortableItem, Instrumenter instrumenter);

    SentryTransactionSpan startChildWithDescription(String str, String str2);

    /**
     * Three finish forms exist: with no arguments, with a status, or with a status plus a
     * SortableItem.
     */
    void finish();

    void finishWithStatus(SpanStatus spanStatus);

    void finishWithTrace(SpanStatus spanStatus, SortableItem sortableItem);

    void recordIOException(IOException iOException);

    void setDescription(String str);

    void setStatusOnly(SpanStatus spanStatus);

    void setTagPair(String str, String str2);
}
