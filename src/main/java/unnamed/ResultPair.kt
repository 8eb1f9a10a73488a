/*
 * Pairs an optional source holder with an optional timed request source.
 */
package unnamed

class ResultPair(val sourceHolder: SourceHolder?, val requestSource: TimedRequestSource?)
