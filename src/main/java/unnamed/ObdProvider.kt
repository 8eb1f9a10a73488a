package unnamed

import android.telephony.PhoneNumberUtils

/**
 * Formats phone numbers for display; callers take the formatter with get() and call format(phone).
 */
class ObdProvider {
    fun get() = this

    /** The number in Russian display form, or unchanged when it cannot be formatted. */
    fun format(phone: String): String = PhoneNumberUtils.formatNumber(phone, "RU") ?: phone
}
