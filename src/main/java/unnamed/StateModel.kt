/*
 * Sealed state type whose Empty case is a singleton object.
 */
package unnamed

sealed class StateModel {
    object Empty: StateModel()
}
