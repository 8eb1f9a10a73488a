package ru.syrivel.lk.domain.dashboard.model.banners

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Группа баннеров
 *
 * @property id Идентификатор группы
 * @property priority Приоритет группы по сравнению с остальными
 * @property name Название группы
 * @property header Заголовок группы
 * @property imageUrl URL фото группы
 * @property isViewed Была ли просмотрена группа
 * @property banners Список баннеров
 */
@Keep
data class DashboardBannerGroup(
    val id: Long,
    val priority: Int,
    val name: String,
    val header: String,
    val imageUrl: String,
    val isViewed: Boolean,
    val banners: List<DashboardBannerModel>,
) : Parcelable {

    /**
     * Fields are written in exactly the order createFromParcel reads them. Adding or moving one on
     * only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(priority)
        parcel.writeString(name)
        parcel.writeString(header)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isViewed) 1 else 0)
        // Размер списка пишется перед элементами
        parcel.writeInt(banners.size)
        // Each banner is written inline with its own writeToParcel, so there is no per-element
        // null marker. Elements must be non-null.
        for (banner in banners) {
            banner.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardBannerGroup> {
            override fun createFromParcel(parcel: Parcel): DashboardBannerGroup = DashboardBannerGroup(
                id = parcel.readLong(),
                priority = parcel.readInt(),
                name = parcel.readString()!!,
                header = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                isViewed = parcel.readInt() != 0,
                banners = mutableListOf<DashboardBannerModel>().apply {
                    // The count written before the list decides how many banners are read. For
                    // example, 3 reads three banners back to back, and 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(DashboardBannerModel.CREATOR.createFromParcel(parcel))
                    }
                },
            )

            override fun newArray(size: Int): Array<DashboardBannerGroup?> = arrayOfNulls(size)
        }
    }
}
