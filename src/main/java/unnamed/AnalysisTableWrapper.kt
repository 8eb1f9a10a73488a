/*
 * Wraps a BannerSources value as table.
 */
package unnamed

class AnalysisTableWrapper(val table: BannerSources)
