/*
 * Holds a nullable selected Int, exposed through liveData, plus a loading flag.
 */
package unnamed

class StatefulViewModel : DisposableViewModel() {
    val selectedItemHolder = StateHolder<Int?>(null)
    val selectedItem = selectedItemHolder.liveData

    var isLoading = false
}
