/*
 * Single-method callback that receives the deleted state of a deletion.
 */
package unnamed

interface ReferralEventBusProducer {
    fun onResult(model: DeletionState.Deleted)
}
