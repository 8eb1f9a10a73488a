/*
 * Holds one ResourceProvider, exposed read-only under the name source.
 */
package unnamed

class SourceHolder5(val source: ResourceProvider)
