/*
 * An empty subclass of DisposableViewModel with no members of its own.
 */
package unnamed

class PlaceholderItem() : DisposableViewModel()
