package unnamed

/**
 * The referrals list data source (ReferralsListRepository). Its page and cache loads return types
 * not yet in the tree, so only clear is declared here.
 */
interface ReferralsListGateway {
    fun clear()
}
