package unnamed

import ru.avapeter.selfservice.R

/**
 * Bonus cell: the bonus [amount], or [bonusAdditionalMessage] in its place when present.
 */
data class CountCell(
    val amount: Int?,
    val bonusAdditionalMessage: String? = null,
    val hasHint: Boolean = false
) : CellItem {
    override fun count(): Int = R.layout.cell_bonus
}
