/*
 * Wraps a cell as a no-argument callback that passes its model id, items and position to the
 * delegate's onClick.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.eco

import unnamed.EcoCell

internal class EcoCellSelectAction(
    private val delegate: EcoItemDelegate,
    private val cell: EcoCell
): Function0<Unit> {
    override fun invoke() {
        delegate.onClick(
            cell.model.id,
            cell.items,
            cell.position
        )
    }
}
