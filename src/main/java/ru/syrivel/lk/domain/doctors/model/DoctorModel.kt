/*
 * Holds one doctor's profile and lets it be passed inside an Android Parcel. The Factory's create
 * turns nullable input into a model, or returns null when the id or name can't be used.
 * writeToParcel and CREATOR must handle the same fields in the same order, with the nested
 * specialities placed between surname and position.
 */
package ru.syrivel.lk.domain.doctors.model

import android.os.Parcel
import android.os.Parcelable

class DoctorModel(
    val id: Long,
    val name: String,
    val surname: String,
    val specialities: DoctorSpecialitiesModel,
    val position: String,
    val phone: String,
    val email: String
) : Parcelable {

    companion object Factory {
        fun create(
            id: Long?,
            name: String?,
            surname: String?,
            specialities: DoctorSpecialitiesModel,
            position: String?,
            phone: String?,
            email: String?
        ): DoctorModel? {
            // Besides null, an id of -1 and an empty name are both rejected; for example,
            // create(5, "", ...) returns null. The other nullable strings fall back to "" instead.
            if (id == null || id == -1L || name.isNullOrEmpty()) {
                return null
            }
            return DoctorModel(
                id,
                name,
                surname ?: "",
                specialities,
                position ?: "",
                phone ?: "",
                email ?: ""
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DoctorModel> = object : Parcelable.Creator<DoctorModel> {

            override fun createFromParcel(source: Parcel) = source.run {

                // Reads fields in exactly the order writeToParcel writes them. The non-null
                // properties mean no string is ever written as null, which the !! relies on.
                DoctorModel(
                    readLong(),
                    readString()!!,
                    readString()!!,
                    DoctorSpecialitiesModel.CREATOR.createFromParcel(this),
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<DoctorModel>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(surname)
        // The specialities are written inline rather than with writeParcelable, so no class name
        // goes into the parcel. For that reason createFromParcel must call
        // DoctorSpecialitiesModel.CREATOR directly at this same position.
        specialities.writeToParcel(dest, flags)
        dest.writeString(position)
        dest.writeString(phone)
        dest.writeString(email)
    }
}
