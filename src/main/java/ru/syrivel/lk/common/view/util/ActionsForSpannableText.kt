/*
 * Pairs text patterns with actions to run on the matched text: a phone pattern from resources,
 * e-mail addresses and web URLs. Implementers supply the call and site actions.
 */
package ru.syrivel.lk.common.view.util

import android.content.Context
import android.util.Patterns

import java.util.regex.Pattern

import ru.avapeter.selfservice.R

import unnamed.sendEmail

interface ActionsForSpannableText {

    fun getPatternActions(context: Context): List<Pair<Pattern, (textContainer: String) -> Unit>> {
        return listOf(
            Pair(Pattern.compile(context.getString(R.string.phone_number_pattern), Pattern.MULTILINE), ::call),
            Pair(Patterns.EMAIL_ADDRESS) {
                context.sendEmail(textContainer = it)
            },
            Pair(Patterns.WEB_URL, ::goToSite)
        )
    }

    fun goToSite(url: String)
    fun call(number: String)
}
