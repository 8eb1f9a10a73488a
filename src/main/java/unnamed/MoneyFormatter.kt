package unnamed

/** Formats a sum of money as the payments screens show prices (PriceFormatter), for Java callers. */
object MoneyFormatter {
    @JvmStatic
    fun format(price: Float): String = PriceFormatter.format(price)
}
