/*
 * ReferralDescription holds up to four optional text parts of a referral and writes them into an
 * Android Parcel. title, subtitle and body go in as nullable strings, and footnote is written
 * after an Int presence flag. createFromParcel reads the values back in the same order.
 */
package ru.syrivel.lk.domain.referrals.detail.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class ReferralDescription(
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val footnote: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(subtitle)
            writeString(body)
            // A footnote "x" writes Int 1 and then "x", while null writes only Int 0, so the
            // reader checks the flag before reading further.
            if (footnote == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(footnote)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralDescription> {
        override fun createFromParcel(source: Parcel): ReferralDescription {
            return source.run {
                val title = readString()
                val subtitle = readString()
                val body = readString()
                // The optional last value is read back through SurveyTrigger's creator
                val trigger = if (readInt() == 0) null else SurveyTrigger.CREATOR.createFromParcel(this)
                // When the flag was 0, the footnote stays null.
                ReferralDescription(title, subtitle, body, trigger?.value)
            }
        }

        override fun newArray(size: Int): Array<out ReferralDescription?> = arrayOfNulls(size)
    }
}
