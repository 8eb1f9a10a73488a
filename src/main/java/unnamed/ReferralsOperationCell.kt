package unnamed

import ru.avapeter.selfservice.R

/**
 * operationId and iconRes do not affect the key (provideValue), so cells with equal labelRes share a key.
 */
class ReferralsOperationCell(
    val operationId: Int,
    val iconRes: Int,
    val labelRes: Int
) : ValueProvider<String> {
    override fun count(): Int = R.layout.cell_referrals_operation_care_card

    // key is the label resource shifted by a fixed resource id
    override fun provideValue(): String = (labelRes + 2131558635).toString()
}
