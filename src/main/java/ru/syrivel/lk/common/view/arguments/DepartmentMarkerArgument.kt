/*
 * Carries a department map marker's id, label, address, coordinates, optional index and subway
 * list through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * ParcelCreator reads them back in exactly that order, so any change on one side must be mirrored
 * on the other. The platform finds the creator through the static CREATOR field.
 */
package ru.syrivel.lk.common.view.arguments

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.domain.departments.model.SubwayModel

class DepartmentMarkerArgument(
    val id: Long,
    val label: String,
    val address: String,
    val coordinates: LatLng,
    val index: Int?,
    val subways: List<SubwayModel>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(label)
        dest.writeString(address)
        dest.writeParcelable(coordinates, flags)
        // A presence flag precedes the optional index
        if (index == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(index)
        }
        // The count goes first so the reader knows how many subway entries follow.
        dest.writeInt(subways.size)
        subways.forEach { subwayModel ->
            dest.writeParcelable(subwayModel, flags)
        }
    }

    class ParcelCreator : Parcelable.Creator<DepartmentMarkerArgument> {

        override fun createFromParcel(source: Parcel): DepartmentMarkerArgument {
            val id = source.readLong()
            // The double-bang holds because the writer always writes the non-null label and
            // address here.
            val label = source.readString()!!
            val address = source.readString()!!
            val coordinates = source.readParcelable<LatLng>(DepartmentMarkerArgument::class.java.classLoader)!!
            // The flag decides whether a second int is read: index 3 is written as 1 then 3 and
            // read back as 3, while null is written as a lone 0.
            val index = if (source.readInt() == 0) null else source.readInt()
            // List(size) runs the lambda once per element, so a stored count of 2 reads exactly
            // two subway parcelables in their written order.
            val subways = List<SubwayModel>(source.readInt()) {
                source.readParcelable<SubwayModel>(DepartmentMarkerArgument::class.java.classLoader)!!
            }
            return DepartmentMarkerArgument(id, label, address, coordinates, index, subways)
        }

        override fun newArray(size: Int): Array<DepartmentMarkerArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentMarkerArgument> = ParcelCreator()
    }
}
