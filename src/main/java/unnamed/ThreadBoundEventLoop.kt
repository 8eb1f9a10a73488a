package unnamed

import kotlinx.coroutines.V4hbTMcyoa

/**
 * Event loop bound to the given thread.
 */
class ThreadBoundEventLoop(
    val thread: Thread
) : V4hbTMcyoa() {

    /**
     * Always reports the thread given at construction, never the calling thread.
     */
    override fun LOiTGySlQ5qmLURhp(): Thread = thread
}
