/*
 * Declares how lost data is recorded with a discard reason, for a whole envelope, one envelope
 * item or one event category, plus a step that takes an envelope and returns one.
 */
package unnamed;

import io.sentry.DataCategory;
import io.sentry.clientreport.DiscardReason;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public interface ClientReportRecorder {
    void recordLostEnvelope(DiscardReason discardReason, Envelope envelope);

    void recordLostEvent(DiscardReason discardReason, DataCategory dataCategory);

    void recordLostEnvelopeItem(DiscardReason discardReason, EnvelopeItem envelopeItem);

    Envelope prepareEnvelope(Envelope envelope);
}
