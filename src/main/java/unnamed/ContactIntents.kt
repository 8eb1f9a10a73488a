package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with [phone] filled in; the user still has to press call. */
fun Context.dialPhone(phone: String) =
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

@JvmName("dialPhoneFrom")
fun dialPhone(context: Context, phone: String) = context.dialPhone(phone)

/** Opens a mail app with a new letter to the given address. */
fun Context.sendEmail(textContainer: String) =
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$textContainer")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

@JvmName("sendEmailFrom")
fun sendEmail(context: Context, email: String) = context.sendEmail(email)
