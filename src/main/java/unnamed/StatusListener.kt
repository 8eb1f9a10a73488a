/*
 * Callback that receives text messages and a completion signal.
 */
package unnamed

interface StatusListener {

  fun onComplete()

  fun onMessage(message: String)

}
