/*
 * Carries the fingerprint activation source between screens as a Parcelable, storing only the enum
 * constant's name.
 */
package ru.syrivel.lk.pincode.fingerprint.view

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.FingerprintActivationsSource

class AddFingerprintArguments(
  activatonSource: FingerprintActivationsSource
) : Parcelable {

  val source: FingerprintActivationsSource = activatonSource

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Because only the name is written, reading it back through valueOf needs that constant to
    // still exist. A renamed constant makes createFromParcel throw IllegalArgumentException.
    out.writeString(source.name)
  }

  class ArgumentsCreator : Parcelable.Creator<AddFingerprintArguments> {
    override fun createFromParcel(parcel: Parcel): AddFingerprintArguments {
      return AddFingerprintArguments(FingerprintActivationsSource.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<AddFingerprintArguments?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AddFingerprintArguments> = ArgumentsCreator()
  }
}
