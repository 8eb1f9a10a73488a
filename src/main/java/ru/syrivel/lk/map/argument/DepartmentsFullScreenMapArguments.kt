/*
 * Carries the full-screen departments map settings across a Parcel. writeToParcel writes the
 * fields in a fixed order and ArgumentsParcelCreator reads them back in exactly that order, so
 * both methods must change together. Enums travel as their name strings and booleans as 1 or 0
 * ints. Markers travel as a count followed by each marker's own parcel data.
 */
package ru.syrivel.lk.map.argument

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.arguments.DepartmentMarkerArgument

class DepartmentsFullScreenMapArguments(
    val location: LatLng?,
    val currentLocation: LatLng,
    val source: AnalyticsEventsFactory.MapSource,
    val isClickable: Boolean,
    val showMarkerLabels: Boolean,
    val markers: List<DepartmentMarkerArgument>,
    val observingMode: DepartmentFullScreenMapLocationObservingMode,
    val zoomLevel: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // location may be null on write and read. currentLocation is read back with !!, so a
        // missing value fails at read time.
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(currentLocation, flags)
        parcel.writeString(source.name)
        // Any nonzero int reads back as true, so 1 and 0 here round-trip the flag.
        parcel.writeInt(if (isClickable) 1 else 0)
        parcel.writeInt(if (showMarkerLabels) 1 else 0)
        // The count lets the reader know how many marker blocks follow; for example, three markers
        // write 3 followed by three marker blocks.
        parcel.writeInt(markers.size)
        markers.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        // Written by name, so reading fails with valueOf if the constant is later renamed or
        // removed.
        parcel.writeString(observingMode.name)
        parcel.writeInt(zoomLevel)
    }

    class ArgumentsParcelCreator : Parcelable.Creator<DepartmentsFullScreenMapArguments> {
        override fun createFromParcel(parcel: Parcel): DepartmentsFullScreenMapArguments {
            val location: LatLng? = parcel.readParcelable(DepartmentsFullScreenMapArguments::class.java.classLoader)
            val currentLocation: LatLng = parcel.readParcelable(DepartmentsFullScreenMapArguments::class.java.classLoader)!!
            // valueOf throws IllegalArgumentException if the stored name matches no MapSource
            // constant.
            val source: AnalyticsEventsFactory.MapSource = AnalyticsEventsFactory.MapSource.valueOf(parcel.readString()!!)
            val isClickable = parcel.readInt() != 0
            val showMarkerLabels = parcel.readInt() != 0
            val departmentsCount = parcel.readInt()
            // Presized to the read count, which is then filled by exactly that many
            // createFromParcel calls.
            val markers = ArrayList<DepartmentMarkerArgument>(departmentsCount)
            repeat(departmentsCount) {
                markers += DepartmentMarkerArgument.CREATOR.createFromParcel(parcel)
            }
            val observingMode: DepartmentFullScreenMapLocationObservingMode = DepartmentFullScreenMapLocationObservingMode.valueOf(parcel.readString()!!)
            val zoomLevel: Int = parcel.readInt()

            return DepartmentsFullScreenMapArguments(
                location,
                currentLocation,
                source,
                isClickable,
                showMarkerLabels,
                markers,
                observingMode,
                zoomLevel,
            )
        }

        override fun newArray(size: Int): Array<DepartmentsFullScreenMapArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepartmentsFullScreenMapArguments> = ArgumentsParcelCreator()
    }
}
