/*
 * Inflates a layout with an agreement checkbox and text, then wires them up in setup. There,
 * formatted agreement text gets two tappable substrings, each passing a URL string resource to its
 * own callback, and checkbox changes go to a third callback. Calling setup again replaces the text
 * and the listener.
 */
package ru.syrivel.lk.common.view.agreement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import renrerel.kotlin.common.enableLinkMovement
import ru.avapeter.selfservice.R
import unnamed.ValueFunction
import unnamed.SpannableUtils.createActionButton
import unnamed.getString
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.SpannableHelper.Companion.toSpannableString

class AgreementView : FrameLayout {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Both vals below have no initializer, so this sole constructor must assign them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE_ATTR) {
        val view = View.inflate(context, R.layout.view_agreement, this)
        agreementCheckBox = view.findViewById(R.id.agreementCheckBox)
        agreementTextView = view.findViewById(R.id.agreementTextView)
    }

    val agreementCheckBox: AppCompatCheckBox
    val agreementTextView: TextView

    fun setup(
        onUrlClick: ValueFunction<String, Unit>,
        onConsentClick: ValueFunction<String, Unit>,
        onCheckedChange: ValueFunction<Boolean, Unit>
    ) {

        // Lets the clickable spans added below react to touches.
        agreementTextView.enableLinkMovement()

        // The URL resource is read only when the span is tapped.
        val openUrl = { onUrlClick.invoke(agreementTextView.getString(R.string.agreement_url)) }
        val openConsent =
            { onConsentClick.invoke(agreementTextView.getString(R.string.agreement_url_consent)) }

        val url = getString(R.string.agreement_substring_url)
        val consent = getString(R.string.agreement_substring_consent_url)
        val text = getString(R.string.agreement_text)

        // After formatting, only the first occurrence of each substring gets its action span.
        agreementTextView.text = toSpannableString(text
            .format(url, consent))
            .spanFirstMatch(createActionButton(context, openUrl), url, false)
            .spanFirstMatch(createActionButton(context, openConsent), consent, false)

        // Each checked-state change is forwarded as-is, replacing any earlier listener.
        agreementCheckBox.setOnCheckedChangeListener { _, isChecked -> onCheckedChange.invoke(isChecked) }
    }

}
