/*
 * Deletion result with one outcome, Deleted; each instance is a new object.
 */
package unnamed

sealed class DeletionState {

    class Deleted : DeletionState()
}
