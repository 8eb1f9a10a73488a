/*
 * Pairs a bottom-sheet cell's text with target coordinates and a navigator app type, and parcels
 * all three. The writer and the creator share one order: text, coordinates, then the enum's name.
 */
package ru.syrivel.lk.common.view.arguments

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import ru.syrivel.lk.common.map.model.navigator.NavigatorAppType
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class NavigatorBottomSheetCellArgument(
    override val text: String,
    val coordinates: LatLng,
    val navigatorAppType: NavigatorAppType
) : BottomSheetCellArgument(text) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeParcelable(coordinates, flags)
        // The enum is stored by name and restored with valueOf, which throws on an unknown name.
        dest.writeString(navigatorAppType.name)
    }

    class ParcelCreator : Parcelable.Creator<NavigatorBottomSheetCellArgument> {

        override fun createFromParcel(source: Parcel): NavigatorBottomSheetCellArgument {
            // Named arguments are still evaluated in the order they appear, so the reads happen in
            // the same sequence as the writes.
            return NavigatorBottomSheetCellArgument(
                text = source.readString()!!,
                coordinates = source.readParcelable<LatLng>(NavigatorBottomSheetCellArgument::class.java.classLoader)!!,
                navigatorAppType = NavigatorAppType.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<NavigatorBottomSheetCellArgument?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigatorBottomSheetCellArgument> = ParcelCreator()
    }
}
