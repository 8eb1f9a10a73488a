/*
 * Wraps a single ResultListener so it can be passed on as eventProducer.
 */
package unnamed

class EventBusHolder(val eventProducer: ResultListener)
