/*
 * Runnable that calls refresh on the held fragment each time it runs.
 */
package unnamed

import android.view.View
import ru.syrivel.lk.common.view.fragments.BaseFragment

class FragmentUpdater(
    view: View,
    private val fragment: BaseFragment
) : Runnable {
    override fun run() {
        fragment.refresh()
    }
}
