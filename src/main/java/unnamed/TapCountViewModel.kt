/*
 * Counts taps. tapCount rises only when countTap is true, while countState starts at 1 and rises
 * on every tap, but stays null if it ever holds null.
 */
package unnamed

class TapCountViewModel(
    val sessionService: SessionService
) : DisposableViewModel() {

    var tapCount = 0
    val countState = ValueWrapper2<Int>(1)
    val maxCount = 4

    fun onTap(countTap: Boolean) {
        if (countTap) tapCount++
        countState.setValue(countState.getValue()?.plus(1))
    }
}
