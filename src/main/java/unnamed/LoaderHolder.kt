/*
 * Holds one Loader instance in an immutable property for passing along.
 */
package unnamed

class LoaderHolder(val item: Loader)
