/*
 * Wraps a profile text cell click as a ResultSupplier, so reading currentValue forwards the stored
 * cell to the delegate's onItemClick.
 */
package ru.syrivel.lk.settings.view.adapter.delegates.profile

import unnamed.ResultSupplier
import unnamed.SettingsProfileTextCell

internal class ProfileTextCellClick(

    private val delegate: SettingsProfileTextDelegate,
    private val callback: SettingsProfileTextCell

) : ResultSupplier<Unit> {

    override fun currentValue() = delegate.onItemClick(callback)

}
