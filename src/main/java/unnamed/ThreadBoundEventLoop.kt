package unnamed

import kotlinx.coroutines.EventLoopImplBase

/**
 * Event loop bound to the given thread.
 */
class ThreadBoundEventLoop(
    /**
     * Always reports the thread given at construction, never the calling thread.
     */
    override val thread: Thread
) : EventLoopImplBase()
