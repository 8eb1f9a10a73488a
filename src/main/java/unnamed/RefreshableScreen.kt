package unnamed

/**
 * A screen that rebuilds the content it shows when asked (ReferralDetailFragment re-emits its loaded state).
 */
interface RefreshableScreen {
    fun refreshContent()
}
