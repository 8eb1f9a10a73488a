package unnamed

/**
 * Receives progress events: ScreenState9 Initial, Loading or Empty.
 */
fun interface ProgressListener {
    fun onProgress(event: ScreenState9)
}
