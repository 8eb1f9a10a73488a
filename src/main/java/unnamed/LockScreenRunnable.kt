/*
 * A Runnable that, when run, moves the given lock-screen fragment one step up its navigation
 * graph.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment

class LockScreenRunnable(val fragment: LockScreenFragment): Runnable {
    override fun run() {
        fragment.run {
            findNavController().navigateUp()
        }
    }
}
