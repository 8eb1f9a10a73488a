/*
 * Holds one SearchStateProvider, exposed unchanged as the public delegate property.
 */
package unnamed

class SearchStateProviderHolder(val delegate: SearchStateProvider)
