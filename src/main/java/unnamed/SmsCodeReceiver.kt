/*
 * Handles SMS Retriever broadcasts, pulls a four-digit code out of the delivered message and
 * passes it to onCodeReceived. Broadcasts with another action are ignored. Missing extras, a
 * missing status, a non-success status or a blank message end processing with a log line and no
 * callback. Logging is skipped entirely when no Timber tree is planted.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.google.android.gms.common.api.Status
import timber.log.Timber

class SmsCodeReceiver(
    val onCodeReceived: (String) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any broadcast other than the retriever's own action is dropped before its extras are
        // read.
        if (SMS_RETRIEVED_ACTION != intent.action) {
            return
        }

        val extras = intent.extras
        if (extras == null) {
            if (Timber.treeCount() > 0) Timber.e(
                null as Throwable?,
                "Apparently, SMS Retriever intent delivered with null extras bundle."
            )
            return
        }

        val status = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status
        if (status == null) {
            if (Timber.treeCount() > 0) Timber.e(
                null as Throwable?,
                "Failed to obtain the status code from SMS Retriever's intent bundle."
            )
            return
        }

        // 0 is the success status code and 15 is the timeout code; every other value is logged
        // with its number.
        when (status.statusCode) {
            0 -> {
                val message = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") as? String
                if (message != null && !message.isBlank()) {
                    // Dashes and dots are stripped, then the first four-digit word is taken as the code.
                    val normalizedMessage = message
                        .replace("-", "")
                        .replace("\u2013", "")
                        .replace("\u2014", "")
                        .replace(".", "")
                        .split(" ")
                    // Example: "Code: 12-34." loses its dash and dot to become "Code: 1234",
                    // splits on single spaces into "Code:" and "1234", and "1234" is chosen. A
                    // code touching a comma or newline, or one of five digits, does not match.
                    val smsCode = normalizedMessage.firstOrNull {
                        TextUtils.isDigitsOnly(it) && it.length == 4
                    }
                    // When no word matches, the method returns with no log line and no callback.
                    if (smsCode != null) {
                        if (Timber.treeCount() > 0) Timber.w(
                            null as Throwable?,
                            "Successfully extracted SMS Code."
                        )
                        onCodeReceived.invoke(smsCode)
                    }
                } else {
                    if (Timber.treeCount() > 0) Timber.e(
                        null as Throwable?,
                        "SMS Retriever returned empty SMS message."
                    )
                }
            }

            15 -> {
                if (Timber.treeCount() > 0) Timber.e(
                    null as Throwable?,
                    "Failed to extract SMS Code: SMS Retriever's timeout has been exceeded (5 minutes)."
                )
            }

            else -> {
                if (Timber.treeCount() > 0) Timber.e(
                    null as Throwable?,
                    "Failed to extract SMS Code due to unexpected status code: ${status.statusCode}."
                )
            }
        }
    }

    companion object {
        private const val SMS_RETRIEVED_ACTION =
            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    }
}
