package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The EHR input dialog's arguments: the phone number and password that sign in together with the medical card number. */
@Parcelize
class EhrArgs(@JvmField val phoneNumber: String, @JvmField val password: String) : Parcelable
