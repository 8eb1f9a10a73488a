/*
 * Holds one ChatMessageListener as a read-only model.
 */
package unnamed

class ModelHolder7(val model: ChatMessageListener)
