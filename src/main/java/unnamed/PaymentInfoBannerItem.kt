/*
 * Banner cell item whose count() gives the payment info banner layout.
 */
package unnamed

import ru.avapeter.selfservice.R

class PaymentInfoBannerItem: CellItem {
    override fun count(): Int = R.layout.cell_payment_info_banner

}
