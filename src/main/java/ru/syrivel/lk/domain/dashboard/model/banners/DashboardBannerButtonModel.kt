/*
 * Packs a banner button (its text, action type, optional value and extra, and optional booking
 * parameters) into an Android Parcel and rebuilds it. writeToParcel writes fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so a change to one
 * must be mirrored in the other.
 */
package ru.syrivel.lk.domain.dashboard.model.banners

import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.domain.common.booking.BookingParameters

/**
 * Кнопка перехода для баннера
 *
 * @property buttonText Текст кнопки
 * @property action Действие при нажатии на кнопку
 * @property actionValue Параметр действия
 * @property actionExtra Дополнительные данные действия
 * @property bookingParameters Параметры онлайн-записи
 */
class DashboardBannerButtonModel(
    val buttonText: String,
    val action: DashboardBannerButtonType,
    val actionValue: String?,
    val actionExtra: String?,
    val bookingParameters: BookingParameters?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        // The action is stored by enum name, so renaming a constant breaks reading it back:
        // valueOf throws on an unknown name.
        parcel.writeString(action.name)
        parcel.writeString(actionValue)
        parcel.writeString(actionExtra)
        // An int flag (0 if absent, 1 if present) comes before the nested booking data so the
        // reader knows whether to parse it.
        if (bookingParameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingParameters.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardBannerButtonModel> {
            override fun createFromParcel(parcel: Parcel): DashboardBannerButtonModel = DashboardBannerButtonModel(
                buttonText = parcel.readString()!!,
                action = DashboardBannerButtonType.valueOf(parcel.readString()!!),
                actionValue = parcel.readString(),
                actionExtra = parcel.readString(),
                bookingParameters = if (parcel.readInt() != 0) {
                    BookingParameters.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )

            override fun newArray(size: Int): Array<DashboardBannerButtonModel?> = arrayOfNulls(size)
        }
    }
}
