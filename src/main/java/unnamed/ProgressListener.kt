package unnamed

/**
 * Receives progress events: ProgressBarEvent Initial, Loading or Empty.
 */
fun interface ProgressListener {
    fun onProgress(event: ProgressBarEvent)
}
