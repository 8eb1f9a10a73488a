/*
 * Keeps an insertion-ordered map of states inside an Android ViewModel.
 */
package unnamed

import java.util.LinkedHashMap

class StateViewModel : androidx.lifecycle.ViewModel() {
    @JvmField
    val states: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
