/*
 * Adds an insertion-ordered errors map to the info dialog; its clearCache empties only that map,
 * and it runs again after view teardown.
 */
package ru.syrivel.lk.common.view.dialogs.extensions

import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment

class ErrorDialogFragment : InfoDialogFragment() {
    val errors: MutableMap<Any, Any> = LinkedHashMap()

    final override fun clearCache() {
        errors.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }
}
