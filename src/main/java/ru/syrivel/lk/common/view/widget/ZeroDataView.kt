/*
 * Fills a layout for screens with no data: an icon, a title, optional content text with tappable
 * action spans, and up to two optional buttons. The init block looks up the child views once after
 * inflating the layout. setContent then fills them: it formats the content string with the args
 * texts, attaches an action span for each arg, and hides each part whose resource id is null.
 */
package ru.syrivel.lk.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import ru.avapeter.selfservice.R
import unnamed.LinkTouchMovementMethod
import unnamed.SpannableActionData
import unnamed.SpannableHelper.Companion.applySpansFromPairs
import unnamed.SpannableUtils.createActionButton
import unnamed.getStringResource
import unnamed.setVisibleOrInvisible

class ZeroDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Gives a default style attribute of 0 for the two-argument form that XML inflation calls.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val secondaryButton: Button
    val button: Button
    val imageView: ImageView
    val titleTextView: TextView
    val contentTextView: TextView

    init {
        val view = inflate(context, R.layout.view_zero_data, this)
        secondaryButton = view.findViewById(R.id.secondaryButton)
        button = view.findViewById(R.id.button)
        imageView = view.findViewById(R.id.iconImageView)
        titleTextView = view.findViewById(R.id.titleTextView)
        contentTextView = view.findViewById(R.id.contentTextView)
    }

    /**
     * Each nullable resource id sets both the text and the visibility of its view.
     * secondaryButtonResId has no default, so callers must pass it even when it is null.
     */
    fun setContent(@DrawableRes iconResId: Int, @StringRes titleResId: Int, @StringRes contentResId: Int? = null, @StringRes buttonResId: Int? = null, @StringRes secondaryButtonResId: Int?, args: List<SpannableActionData> = emptyList()) {
        imageView.setImageResource(iconResId)
        titleTextView.setText(titleResId)
        // Составляем текст контента
        this.contentTextView.apply {
            if (contentResId != null) {
                // The args texts become format arguments in list order. For example, two args fill
                // the first and second placeholders of the content string.
                val something = args.map { it.text }.toTypedArray()

                // With no args the string is fetched without formatting, so any placeholders in it
                // stay as written.
                val text = if (args.isEmpty()) {
                    this@ZeroDataView.context.getString(contentResId)
                } else {
                    this@ZeroDataView.context.getString(contentResId, *something)
                }

                var preparedText = SpannableStringParcelable(text)

                applySpansFromPairs(preparedText,
                    args.map {
                        // The span label is the string from the arg's pattern resource when
                        // pattern is set, and otherwise the arg's own text. Each label is paired
                        // with an action built from it.action.
                        val label = it.pattern?.let { pattern -> this@ZeroDataView.getStringResource(pattern) } ?: it.text
                        createActionButton(this@ZeroDataView.context, it.action) to label
                    }).apply {
                        setText(this)
                        movementMethod = LinkTouchMovementMethod
                    }
            }
            // The content view is shown only when contentResId is given; otherwise its earlier
            // text stays but is not visible.
            setVisibleOrInvisible(contentResId != null)
        }
        // Настраиваем кнопки
        button.setVisibleOrInvisible(buttonResId != null)
        secondaryButton.setVisibleOrInvisible(secondaryButtonResId != null)
        // Text is set only on buttons that are shown, so a hidden button keeps whatever text it
        // had before.
        if (buttonResId != null) {
            button.setText(buttonResId)
        }
        if (secondaryButtonResId != null) {
            secondaryButton.setText(secondaryButtonResId)
        }
    }
}
