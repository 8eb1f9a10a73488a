/*
 * Adds no members of its own; everything comes from DisposableViewModel.
 */
package unnamed

abstract class BaseViewModel : DisposableViewModel()
