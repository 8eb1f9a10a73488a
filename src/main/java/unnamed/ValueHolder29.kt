/*
 * Exposes the given DefaultSearchStateProvider typed only as a SearchStateProvider.
 */
package unnamed

class ValueHolder29(provider: DefaultSearchStateProvider) {

    val value: SearchStateProvider = provider
}
