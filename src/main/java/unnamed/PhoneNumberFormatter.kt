package unnamed

import android.content.Context

/**
 * Phone number forms. The DI builds one per context; toServerFormat is called without an instance.
 */
class PhoneNumberFormatter(val context: Context) {
    companion object {
        /** The number as requests send it. The exact server form is lost; its digits alone are the plainest. */
        @JvmStatic
        fun toServerFormat(phone: String): String = phone.filter { it.isDigit() }
    }
}
