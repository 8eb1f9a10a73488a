/*
 * Carries a map camera's zoom and center through a Parcel; writeToParcel writes the zoom then the
 * LatLng, and ParcelCreator must read them back in that same order.
 */
package ru.syrivel.lk.map.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class CameraState(
    val zoom: Float,
    val position: LatLng
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<CameraState> {
        override fun createFromParcel(parcel: Parcel) = CameraState(
            parcel.readFloat(),
            parcel.readParcelable<LatLng>(CameraState::class.java.classLoader)!!
        )
        override fun newArray(size: Int) = arrayOfNulls<CameraState>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeFloat(zoom)
            writeParcelable(position, flags)
        }
    }

    companion object {
        @JvmField final val CREATOR = ParcelCreator()
    }

}
