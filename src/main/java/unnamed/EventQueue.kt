/*
 * Buffers analytics events in a queue bounded at 512 until a handler is set, then hands that
 * backlog to the handler.
 */
package unnamed

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {

    val lock = Any()

    val queue: ArrayBlockingQueue<AnalyticsEvent> = ArrayBlockingQueue(512)
    var handler: ((AnalyticsEvent) -> Unit)? = null

    /**
     * Устанавливает обработчик событий [handleEvent] и передаёт ему события, накопленные в очереди.
     */
    fun setHandlerAndFlush(handleEvent: (AnalyticsEvent) -> Unit) {
        // The handler is assigned and the queue drained together under the lock; the drained
        // events then go to the new handler outside it, oldest first.
        val queuedEvents = synchronized(lock) {
            handler = handleEvent
            mutableListOf<AnalyticsEvent>().apply {
                queue.drainTo(this)
            }
        }

        for (event in queuedEvents) {
            handleEvent.invoke(event)
        }
    }

}
