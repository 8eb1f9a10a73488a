package ru.syrivel.lk.departments.info.argument

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.DepartmentSource
import ru.syrivel.lk.domain.departments.model.SubwayModel

/**
 * Moves a department id, its source and its subway list between screens as a Parcelable.
 * writeToParcel writes the id, the source's enum name, the subway count and then each subway.
 * createFromParcel reads them back in exactly that order, so the two must change together.
 */
class DepartmentInfoArguments(
    val departmentId: Long,
    val source: DepartmentSource,
    val subways: List<SubwayModel>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(departmentId)
        // Stored by name, so valueOf throws on reading if the name matches no constant.
        dest.writeString(source.name)
        // The count comes first so the reader knows how many subways follow, for example 2
        // followed by two parcelables.
        dest.writeInt(subways.size)
        subways.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DepartmentInfoArguments> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DepartmentInfoArguments {
                val id = parcel.readLong()
                // The non-null assertion throws if no string was written at this position.
                val source = DepartmentSource.valueOf(parcel.readString()!!)
                val count = parcel.readInt()
                val subways = ArrayList<SubwayModel?>(count)
                for (i in 0 until count) {
                    // This class's class loader is passed so that SubwayModel can be found while
                    // unparcelling.
                    subways.add(parcel.readParcelable(DepartmentInfoArguments::class.java.classLoader))
                }
                // The list is cast without checking its elements, which the Suppress above allows.
                return DepartmentInfoArguments(id, source, subways as List<SubwayModel>)
            }

            override fun newArray(size: Int): Array<DepartmentInfoArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
