package unnamed

/**
 * Wraps the service so it can be passed around as one value.
 */
internal class SummaryLookupHolder(val value: SummaryLookupService)
