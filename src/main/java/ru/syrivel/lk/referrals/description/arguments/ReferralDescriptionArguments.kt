/*
 * Carries a referral description and an optional button between screens by writing both into a
 * Parcel and rebuilding them through CREATOR. The write and read sides must keep the same order:
 * description first, then button.
 */
package ru.syrivel.lk.referrals.description.arguments

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription

class ReferralDescriptionArguments(
  val description: ReferralDescription,
  val button: ReferralButtonModel?
) : Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(description, flags)
    out.writeParcelable(button, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ReferralDescriptionArguments> {
    override fun createFromParcel(parcel: Parcel): ReferralDescriptionArguments {
      // The description is asserted non-null, so a parcel with a null first entry throws here; a
      // null button stays null.
      return ReferralDescriptionArguments(
        parcel.readParcelable<ReferralDescription>(ReferralDescriptionArguments::class.java.classLoader)!!,
        parcel.readParcelable(ReferralDescriptionArguments::class.java.classLoader)
      )
    }

    override fun newArray(size: Int): Array<ReferralDescriptionArguments?> {
      return arrayOfNulls(size)
    }
  }
}
