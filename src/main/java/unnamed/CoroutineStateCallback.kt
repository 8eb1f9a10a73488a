/*
 * Declares a callback that receives a CoroutineState result through onResult.
 */
package unnamed

interface CoroutineStateCallback : BaseCallback {
  fun onResult(model: CoroutineState)
}
