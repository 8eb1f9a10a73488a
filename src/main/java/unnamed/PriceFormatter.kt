/*
 * Formats prices with a dot decimal separator and space grouping, dropping decimals for whole
 * amounts.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object PriceFormatter {
    val flexibleFormat: DecimalFormat
    val fixedFormat: DecimalFormat

    init {
        val symbols = DecimalFormatSymbols.getInstance().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }

        fixedFormat = DecimalFormat("#,###.00").apply { decimalFormatSymbols = symbols }
        flexibleFormat = DecimalFormat("#,###.##").apply { decimalFormatSymbols = symbols }

    }

    /**
     * Whole values use the optional-decimal pattern, so 1234.0 gives "1 234"; otherwise two
     * decimals are forced, so 1234.5 gives "1 234.50".
     */
    fun format(price: Float): String =
        if (price.toInt().toFloat() == price) flexibleFormat.format(price) else fixedFormat.format(price)
}
