package unnamed

import ru.syrivel.lk.common.search.view.toolbar.AutoSearchInput
import ru.syrivel.lk.common.search.view.toolbar.ToolbarSearchView

/**
 * Relays the typing and search-key events of an AutoSearchInput to the callback of the given
 * toolbar (the AutoSearchInput counterpart of ToolbarSearchInputListener).
 */
class AutoSearchInputListener(
        private val toolbar: ToolbarSearchView
) : AutoSearchInput.SearchListener {

    override fun onTextChanged(text: String) {
        toolbar.callback?.onQuery(text)
    }

    override fun onSearch() {
        toolbar.callback?.onSearch()
    }
}
