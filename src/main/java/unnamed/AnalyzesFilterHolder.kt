/*
 * Holds one AnalyzesService instance, exposed read-only as filter.
 */
package unnamed

class AnalyzesFilterHolder(val filter: AnalyzesService)
