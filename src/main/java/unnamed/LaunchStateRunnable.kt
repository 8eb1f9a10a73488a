package unnamed

import ru.syrivel.lk.launch.view.LaunchFragment

class LaunchStateRunnable(
    private val fragment: LaunchFragment,
    private val state: LaunchState,
) : Runnable {
    override fun run() {
        // The companion value is read before navigating, and the result is unused.
        LaunchFragment.initialValue
        fragment.navigate(state)
    }
}
