package unnamed

/**
 * State of the Cuprum banners screen: loading, the banner cells, or the zero-data item of an error.
 */
sealed class BannersState {
    object Idle : BannersState()
    class Content(val cells: List<Countable>) : BannersState()
    class Empty(val data: ZeroDataItem) : BannersState()
}
