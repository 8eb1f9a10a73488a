package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.settings.view.SettingsFragment

/**
 * Posted by the settings screen after a logout's local cleanup: scrolls its list back to the first cell, if the view
 * is still there.
 */
class ScrollToTopRunnable(private val fragment: SettingsFragment) : Runnable {
    override fun run() {
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
    }
}
