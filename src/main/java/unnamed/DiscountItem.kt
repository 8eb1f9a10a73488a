package unnamed


/**
 * Описание скидки
 */
class DiscountItem {
    /**
     * Stays null unless deserialization fills it; there is no fallback text.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("description") val description: String? = null
}
