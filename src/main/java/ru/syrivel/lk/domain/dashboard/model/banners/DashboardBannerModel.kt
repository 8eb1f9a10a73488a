package ru.syrivel.lk.domain.dashboard.model.banners

import android.os.Parcel
import android.os.Parcelable

/**
 * Одиночный баннер
 *
 * @property id Идентификатор баннера
 * @property priority Приоритет баннера по сравнению с остальными
 * @property name Название баннера
 * @property header Заголовок баннера
 * @property body Тело баннера
 * @property imageUrl URL фото баннера
 * @property isViewed Был ли просмотрен баннер
 * @property textHexColor Цвет текста
 * @property button Описание кнопки перехода
 */
data class DashboardBannerModel(
    val id: Long,
    val priority: Int,
    val name: String,
    val header: String,
    val body: String,
    val imageUrl: String,
    val isViewed: Boolean,
    val textHexColor: String?,
    val button: DashboardBannerButtonModel?,
) : Parcelable {

    /**
     * The write order mirrors createFromParcel field by field. Any change must be made on both
     * sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(priority)
        parcel.writeString(name)
        parcel.writeString(header)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isViewed) 1 else 0)
        // The color is nullable. A null written here is read back as null, unlike the strings
        // above, which are read with !!.
        parcel.writeString(textHexColor)
        // A 1/0 presence flag comes before the button, and the reader checks it before reading any
        // button fields.
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardBannerModel> {
            override fun createFromParcel(parcel: Parcel): DashboardBannerModel = DashboardBannerModel(
                id = parcel.readLong(),
                priority = parcel.readInt(),
                name = parcel.readString()!!,
                header = parcel.readString()!!,
                body = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                isViewed = parcel.readInt() != 0,
                textHexColor = parcel.readString(),
                button = if (parcel.readInt() != 0) {
                    // The button is read inline from the same parcel and consumes exactly what its
                    // writeToParcel wrote.
                    DashboardBannerButtonModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )

            override fun newArray(size: Int): Array<DashboardBannerModel?> = arrayOfNulls(size)
        }
    }
}
