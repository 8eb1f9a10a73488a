/*
 * Callback receiving a text message together with the topic it arrived on.
 */
package unnamed

interface MessageListener {
    fun onMessage(topic: String, message: String)
}
