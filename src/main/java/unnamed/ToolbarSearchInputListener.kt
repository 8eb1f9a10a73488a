/*
 * Forwards submit and clear events from the find-button search input to the toolbar's callback.
 */
package unnamed

import ru.syrivel.lk.common.search.view.toolbar.FindButtonSearchInput
import ru.syrivel.lk.common.search.view.toolbar.ToolbarSearchView

class ToolbarSearchInputListener(
        private val toolbar: ToolbarSearchView
) : FindButtonSearchInput.SearchCallback {
    /**
     * Does nothing while the toolbar has no callback set.
     */
    override fun onSubmit(query: String) {
        toolbar.callback?.onQuery(query)
    }

    override fun clear() {
        toolbar.callback?.clear()
    }
}
