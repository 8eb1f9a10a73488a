package unnamed

class StatefulViewModel : DisposableViewModel() {
    /**
     * Starts at null, meaning no item is selected yet.
     */
    val selectedItemHolder = StateBox<Int?>(null)
    val selectedItem = selectedItemHolder.Sequence

    var isLoading = false
}
