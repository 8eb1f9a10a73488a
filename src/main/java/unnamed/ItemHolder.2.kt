/*
 * Lets a holder expose the loyalty flow item it shows.
 */
package unnamed

interface ItemHolder {
    val item: LoyaltyFlow
}
