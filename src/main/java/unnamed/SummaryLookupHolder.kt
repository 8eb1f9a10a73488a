/*
 * Wraps one SummaryLookupService instance, exposed read-only as value.
 */
package unnamed

class SummaryLookupHolder(val value: SummaryLookupService)
