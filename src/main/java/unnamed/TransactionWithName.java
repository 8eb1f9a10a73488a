/*
 * Transaction span contract that exposes its name, name source, span context and sampling id, and
 * lets the name be reset.
 */
package unnamed;

import io.sentry.protocol.TransactionNameSource;

public interface TransactionWithName extends SentryTransactionSpan {
    String getName();

    void resetName();

    TransactionSpanContext getSpanContext2();

    SentryId getSampling();

    TransactionNameSource getNameSource();
}
