/*
 * Appointment discount cell whose count() returns its layout resource id and provideValue()
 * returns the discount text.
 */
package unnamed

import ru.avapeter.selfservice.R

internal class DiscountCellItem(
    val discountText: String
) : ValueProvider<Any> {

    val discountId = discountText

    val layoutId = R.layout.cell_appointment_detail_discount

    override fun count(): Int {
        return layoutId
    }

    override fun provideValue(): Any {
        return discountId
    }
}
