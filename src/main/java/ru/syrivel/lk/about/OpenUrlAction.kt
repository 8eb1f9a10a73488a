/*
 * Wraps opening a URL from an AboutAppFragment's context as a Unit-returning ResultSupplier.
 */
package ru.syrivel.lk.about

import unnamed.ResultSupplier
import unnamed.openUrl

class OpenUrlAction (val fragment : AboutAppFragment, val url : String) : ResultSupplier<Unit> {

    override fun currentValue() = fragment.requireContext().run { openUrl(url) }
}
