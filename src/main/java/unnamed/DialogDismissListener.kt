package unnamed

/**
 * Told of a vertical fling on a story page (StoriesTouchListener).
 */
interface DialogDismissListener : StoriesCallback {
    fun onDismissed()
}
