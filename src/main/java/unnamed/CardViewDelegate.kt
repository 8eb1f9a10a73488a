/*
 * Manages a CardView's compat padding and shadow through its RoundedBackgroundDrawable background.
 * setShadowSize copies the shadow size and the CardView's two flags into that drawable, redraws it
 * when any of them changed, and then calls updatePadding so the content padding matches the new
 * shadow. The same class also implements a Boolean AND, a value getter and an Optional-to-Single2
 * conversion, and the companion holds attribute arrays and two shared instances.
 */
package unnamed

import android.graphics.drawable.Drawable

import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R

import kotlin.math.ceil

class CardViewDelegate : Function2, Converter, Defaults2, CallableSource {

    /**
     * Without compat padding all four sides get zero; otherwise the padding is derived from the
     * background's shadow size and corner radius.
     */
    fun updatePadding(callback: CardViewCallback) {
        val cardDelegate = callback as CardView.S0pL2XZBZA4
        if (!cardDelegate.`this$0`.useCompatPadding) {
            cardDelegate.iWxGtQnFK3Ejj4XQu0(0, 0, 0, 0)
            return
        }
        val background: Drawable = cardDelegate.iWxGtQnFK3Ejj4XQu0
        val shadowSize = (background as RoundedBackgroundDrawable).shadowSize
        val radius = background.cornerRadius
        val cardView: CardView = cardDelegate.`this$0`
        // With corner overlap prevented, the horizontal padding also covers the rounded corner.
        val horizontalPadding: Float = if (cardView.preventCornerOverlap) {
            ((1.0 - CardShadowMath.cornerInsetFactor) * radius + shadowSize).toFloat()
        } else {
            val shadowInset = CardShadowMath.shadowInset
            shadowSize
        }
        // Rounding up keeps the shadow from being clipped, e.g. 6.3 becomes 7, and 4.5 becomes 5.
        val hPadding = ceil(horizontalPadding).toInt()
        val vPadding = ceil(
            CardShadowMath.verticalPadding(shadowSize, radius, cardView.preventCornerOverlap)
        ).toInt()
        // The same value goes on the left and right sides, and another on the top and bottom.
        cardDelegate.iWxGtQnFK3Ejj4XQu0(hPadding, vPadding, hPadding, vPadding)
    }

    fun setShadowSize(callback: CardViewCallback, shadowSize: Float) {
        val cardDelegate = callback as CardView.S0pL2XZBZA4
        val background = cardDelegate.iWxGtQnFK3Ejj4XQu0 as RoundedBackgroundDrawable
        val useCompatPadding = cardDelegate.`this$0`.useCompatPadding
        val preventCornerOverlap = cardDelegate.`this$0`.preventCornerOverlap
        // The drawable is touched only when a value differs, which avoids needless redraws;
        // updateBounds recomputes its shape before invalidateSelf asks for a redraw.
        if (shadowSize != background.shadowSize
            || background.useCompatPadding != useCompatPadding
            || background.preventCornerOverlap != preventCornerOverlap
        ) {
            background.shadowSize = shadowSize
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Runs even when nothing changed, so the padding always reflects the CardView's current
        // flags.
        updatePadding(callback)
    }

    /**
     * Returns t1 AND t2; t2 is cast first, so a non-Boolean t2 throws ClassCastException before t1
     * is checked.
     */
    override fun apply(t1: Any?, t2: Any?): Any {
        val shouldSuggest = t2 as Boolean
        val isAvailable = t1 as Boolean
        return isAvailable && shouldSuggest
    }

    override val value: Any
        get() {
            val flags = FlagRegistry.registeredFlags
            return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3
                .iWxGtQnFK3Ejj4XQu0()
                .YGrmlw8EP2RkMqduGsSae()
                .toInt()
        }

    /**
     * An empty Optional becomes a failed Single2 with a message rather than an exception.
     */
    override fun apply(s: Any?): Single2 {
        val optional = s as Optional<ChatMessageEntity>
        if (!optional.isPresent) {
            return FragmentUtils.failure("Optional value is null")
        }

        // If the value is still null, this throws NullPointerException at once instead of
        // returning a failure.
        return Single2.just(
            optional.value ?: throw NullPointerException("null cannot be cast to non-null type ru.syrivel.lk.data.chat.conversation.storage.entity.ChatMessageEntity")
        )
    }

    /**
     * progressColorAttrs and tabAttrs list attribute ids for reading styled attributes;
     * defaultInstance and instance are two separate objects.
     */
    companion object {
        @JvmField
        val progressColorAttrs = intArrayOf(R.attr.progressColor)
        @JvmField
        val tabAttrs = intArrayOf(
            R.attr.activeTabWidth,
            R.attr.badgeColor,
            R.attr.iconSize,
            R.attr.inactiveTabWidth
        )
        @JvmField
        val defaultInstance = CardViewDelegate()
        @JvmField
        val instance = CardViewDelegate()

    }
}
