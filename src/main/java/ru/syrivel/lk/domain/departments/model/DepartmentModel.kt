/*
 * Describes a department with its address, contacts, optional map location, opening times, nearby
 * subway stations and optional discount, and passes it between Android components as a Parcel. The
 * factory turns nullable source fields into a model, or into null, and fills missing text with
 * empty strings. writeToParcel and createFromParcel must stay in step: every field is written and
 * read in the same order, nullable nested objects carry a 0/1 presence flag, and lists carry their
 * size first.
 */
package ru.syrivel.lk.domain.departments.model

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.parcelizeCreator
import ru.syrivel.lk.domain.common.location.LocationModel

data class DepartmentModel(
    val id: Long,
    val name: String,
    val address: String,
    val arrivalInfo: String,
    val phoneNumber: String?,
    val location: LocationModel?,
    val availableTimes: List<DepartmentAvailableTimeModel>,
    val subways: List<SubwayModel>,
    val entranceLink: String?,
    val discountInfo: AppointmentDiscountInfo?
) : Parcelable {
    object DepartmentModelFactory {
        // Returns null when the id or the name is missing.
        fun createDepartment(
            id: Long?,
            name: String?,
            address: String?,
            latitude: Double?,
            longitude: Double?,
            phoneNumber: String?,
            arrivalInfo: String?,
            availableTimes: List<DepartmentAvailableTimeModel>,
            subways: List<SubwayModel>,
            entranceLink: String?,
            discountInfo: AppointmentDiscountInfo?
        ): DepartmentModel? =
            if (id != null && name.isNullOrEmpty().not()) {
                // The check above guarantees that name is non-empty, so name!! cannot throw; a
                // name of one space still passes.
                DepartmentModel(
                    id, name!!, address.orEmpty(), arrivalInfo.orEmpty(), phoneNumber,
                    if (latitude != null && longitude != null) {
                        // A location is built only when both coordinates are present; a latitude
                        // without a longitude, for example, gives a null location.
                        LocationModel(
                            latitude,
                            longitude
                        )
                    } else null,
                    availableTimes,
                    subways,
                    entranceLink,
                    discountInfo
                )
            } else null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(address)
        writeString(arrivalInfo)
        writeString(phoneNumber)
        // Presence flag: 0 means null, and 1 means the LocationModel's fields follow;
        // createFromParcel branches on the same flag.
        if (location == null) {
            writeInt(0)
        } else {
            writeInt(1)
            location.writeToParcel(this, flags)
        }
        // The count comes first so the reader knows how many entries to read; an empty list writes
        // only 0.
        writeInt(availableTimes.size)
        availableTimes.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(subways.size)
        subways.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(entranceLink)
        // Same 0/1 presence flag as location, here for discountInfo.
        if (discountInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            discountInfo.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DepartmentModel> {
        /**
         * Reads in exactly the order writeToParcel writes. The three leading strings are asserted
         * non-null, while phoneNumber and entranceLink may come back null.
         */
        override fun createFromParcel(source: Parcel): DepartmentModel = DepartmentModel(
            source.readLong(), source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString(),
            source.readInt().let {
                if (it == 0) null else LocationModel.CREATOR.createFromParcel(
                    source
                )
            },
            source.readInt().let { size ->
                ArrayList<DepartmentAvailableTimeModel>(size).apply {
                    // Reads exactly the written count of entries in sequence into a list presized
                    // to that count.
                    repeat(size) {
                        add(DepartmentAvailableTimeModel.CREATOR.createFromParcel(source))
                    }
                }
            },
            source.readInt().let { size ->
                ArrayList<SubwayModel>(size).apply {
                    repeat(size) {
                        add(SubwayModel.CREATOR.createFromParcel(source))
                    }
                }
            },
            source.readString(),
            if (source.readInt() == 0) null
            else parcelizeCreator<AppointmentDiscountInfo>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<DepartmentModel?> = arrayOfNulls(size)
    }
}
