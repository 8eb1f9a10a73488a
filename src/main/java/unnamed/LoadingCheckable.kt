package unnamed

/**
 * Specific implementation of [TransitNavigationStateStorage] that tracks loading state.
 */

class LoadingCheckable : TransitNavigationStateStorage {
    val loading = StateHolder(false)

    override fun setChecked(checked: Boolean) {
        // Checked state and loading are one value, read back by isChecked.
        loading.value = checked
    }

    // Is loading.
    override val isChecked get() = loading.value
}
