/*
 * Wraps a single referrals repository reference in a holder object.
 */
package unnamed

class ItemHolder(val item: ReferralsRepository)
