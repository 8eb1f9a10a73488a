/*
 * Runnable that navigates the held launch fragment to the stored state when run.
 */
package unnamed

import ru.syrivel.lk.launch.view.LaunchFragment

class LaunchStateRunnable(
    private val fragment: LaunchFragment,
    private val state: LaunchState,
) : Runnable {
    override fun run() {
        fragment.navigate(state)
    }
}
