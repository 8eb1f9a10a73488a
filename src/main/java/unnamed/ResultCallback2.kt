package unnamed

interface ResultCallback2 {
    /**
     * Receives only the Deleted state, never other DeletionState values.
     */
    fun onResult(model: DeletionState.Deleted)
}
