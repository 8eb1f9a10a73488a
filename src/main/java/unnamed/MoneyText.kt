package unnamed

import android.widget.TextView
import ru.avapeter.selfservice.R

/**
 * Shows the amount with the money pattern; a negative amount is drawn in the error colour.
 */
fun TextView.bindMoneyText(money: Float) {
    text = context.getString(R.string.payments_money_pattern, PriceFormatter.format(money))
    setTextColor(context.toPixels(if (money < 0) R.color.text_error else R.color.text_subheader))
}
