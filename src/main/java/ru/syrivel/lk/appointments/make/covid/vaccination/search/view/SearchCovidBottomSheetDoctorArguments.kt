/*
 * Parcelable bottom-sheet cell argument that holds a doctor id and a COVID service name. The
 * service name is also passed up to BottomSheetCellArgument.
 */
package ru.syrivel.lk.appointments.make.covid.vaccination.search.view

import android.os.Parcel
import android.os.Parcelable

import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

class SearchCovidBottomSheetDoctorArguments(val doctorId: Long, val covidService: String) : BottomSheetCellArgument(covidService) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The long is written first and the string second, and createFromParcel must read them
        // back in that same order.
        parcel.writeLong(doctorId)
        parcel.writeString(covidService)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchCovidBottomSheetDoctorArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<SearchCovidBottomSheetDoctorArguments> {

        override fun createFromParcel(parcel: Parcel): SearchCovidBottomSheetDoctorArguments =
                SearchCovidBottomSheetDoctorArguments(
                        parcel.readLong(),
                        parcel.readString()!!
                )

        override fun newArray(size: Int): Array<SearchCovidBottomSheetDoctorArguments?> = arrayOfNulls(size)
    }
}
