/*
 * Contract for supplying a LoyaltyFlow instance through provide.
 */
package unnamed

interface LoyaltyFlowProvider {

    fun provide(): LoyaltyFlow
}
