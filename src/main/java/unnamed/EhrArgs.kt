package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the EHR screens: for the EHR input dialog the phone number and password that sign in together with
 * the medical card number; for the edit-EHR screen the card's [name] and [number].
 */
@Parcelize
class EhrArgs @JvmOverloads constructor(
    @JvmField val phoneNumber: String,
    @JvmField val password: String,
    @JvmField val name: String = "",
    @JvmField val number: Long = 0
) : Parcelable
