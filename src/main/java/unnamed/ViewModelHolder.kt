/*
 * Holds a counter source and exposes it unchanged through a read-only value property.
 */
package unnamed

class ViewModelHolder(
    private val counterViewModel: CounterSource
) {
    val value: CounterSource
        get() = counterViewModel
}
