/*
 * Wraps a SearchStateProvider as host, exposed read-only.
 */
package unnamed

class FragmentHolder(val host: SearchStateProvider)
