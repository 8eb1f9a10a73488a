/*
 * Tracks a process as pending, finished, or failed with a message.
 */
package unnamed

sealed class ProcessState {
    object Pending : ProcessState()
    object Finished : ProcessState()
    class Failure(val message: String) : ProcessState()
}
