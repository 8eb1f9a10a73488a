/*
 * Groups two lists of Long ids, one list per kind of debt.
 */
package unnamed

data class PaymentSummaryEhrData(
        val serviceWithDebtEhrs: List<Long>,
        val tomographyDebtEhrs: List<Long>
)
