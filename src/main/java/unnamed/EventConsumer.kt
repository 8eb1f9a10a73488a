/*
 * Single-method interface through which each event is handed over to a consumer.
 */
package unnamed

interface EventConsumer {
    fun consume(event: Event)
}
