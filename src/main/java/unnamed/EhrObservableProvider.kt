/*
 * Single-method contract that yields a LoyaltyFlow from each observe call.
 */
package unnamed

interface EhrObservableProvider {
    fun observe(): LoyaltyFlow
}
