package unnamed

/**
 * The screen shows one of three states: loading with one cell, empty with one zero-data item, or a
 * list of cells.
 */
sealed class ScreenState5 {

    class LoadingState(val loadingCell: LoadingCell2) : ScreenState5()
    class ZeroDataState(val zeroDataCell: ZeroDataItem) : ScreenState5()
    class ContentState(items: ArrayList<Countable>) : ScreenState5() {
        val items: List<Countable> = items
    }
}
