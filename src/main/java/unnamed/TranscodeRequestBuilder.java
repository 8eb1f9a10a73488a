/*
 * Declares a request builder typed by its result type, adding nothing to its base.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends BaseRequestBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
