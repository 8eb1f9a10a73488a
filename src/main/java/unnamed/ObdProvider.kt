package unnamed

import android.telephony.PhoneNumberUtils

/**
 * Formats phone numbers for display; callers take the formatter with get() and call format(phone).
 */
class ObdProvider {
    fun get() = this

    /** The number in Russian display form, or unchanged when it cannot be formatted. */
    fun format(phone: String): String = PhoneNumberUtils.formatNumber(phone, "RU") ?: phone

    /** The text a phone field starts with and is reset to: the mask's text before the first digit. */
    fun prefix(): String = mask.substringBefore('[').filterNot { it == '{' || it == '}' }

    /** The phone input mask ("[0]" takes a digit, "{}" is fixed text); the exact layout is lost. */
    val mask: String = "{+7} ([000]) [000]-[00]-[00]"
}
