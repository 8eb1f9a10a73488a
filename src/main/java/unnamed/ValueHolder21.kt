/*
 * Immutable wrapper that holds a single BannerSources value set at construction.
 */
package unnamed

class ValueHolder21(val value: BannerSources)
