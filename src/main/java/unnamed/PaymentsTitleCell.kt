package unnamed

import ru.avapeter.selfservice.R

/**
 * A static title cell of the payments list (PaymentsTitleCellBinder binds it).
 */
abstract class PaymentsTitleCell : Countable {
    override fun count(): Int = R.layout.cell_payments_common_title
}
