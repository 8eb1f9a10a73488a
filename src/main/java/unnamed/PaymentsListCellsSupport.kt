package unnamed

import android.content.Context
import android.text.style.CharacterStyle
import android.view.View
import androidx.annotation.ColorRes
import ru.syrivel.lk.domain.payments.model.PaymentsServiceModel

/*
 * The names the payments list's cells call, mapped to the shared helpers.
 */

/** Screen and card sizes and colours, as the deposit cards read them. */
object DimensionUtils {
    fun getCardWidthFactor(context: Context): Float = context.getCardWidthFactor()
    fun getScreenWidth(context: Context): Int = context.getScreenWidth()
    fun toPixels(context: Context, @ColorRes colorResId: Int): Int = context.toPixels(colorResId)
    fun dialPhone(context: Context, phone: String) = context.dialPhone(phone)
}

/** A money sum without trailing zeros ("12 000", "12.5"). */
fun Float.flexibleFormat(): String = PriceFormatter.flexibleFormat.format(this)

fun PriceFormatter.format2(price: Float): String = format(price)

/** The service's sum before the discount, shown struck through. */
val PaymentsServiceModel.total: Float get() = rate2

fun CharSequence.spanWholeText(span: CharacterStyle?) = SpannableHelper.spanWholeText(this, span)

fun setOnClick(view: View, action: () -> Unit) = with(ViewUtils2) { view.setOnClick(action) }

/** The debt cell the debt delegate binds. */
typealias DebtCellItem = PaymentsDebtCell

fun View.visible() = with(ViewUtils2) { setVisible() }
