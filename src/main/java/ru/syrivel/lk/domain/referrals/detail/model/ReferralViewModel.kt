/*
 * Defines the referral detail screen states as a sealed hierarchy of plain text and a titled list
 * of service items, and each state writes itself to a Parcel. Each writeToParcel has a
 * createFromParcel that must read the same values in the same order, because a Parcel stores no
 * field names. ServicesList writes its items inline after a count. Each item passes its Status to
 * writeParcelable, which records the class so that readParcelable can pick the Active or Done
 * creator.
 */
package ru.syrivel.lk.domain.referrals.detail.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Referral View Model родительский класс
 */
sealed class ReferralViewModel : Parcelable {
    /**
     * Simple text referral view model
     *
     * @property title - заголовок экрана
     * @property content - контент
     * @property isFunctionalScreen - флаг, нужно отображать данный экран как функциональный или нет
     */
    data class SimpleText(
            val title: String,
            val content: String,
            val isFunctionalScreen: Boolean
    ) : ReferralViewModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            // The flag is stored as 1 or 0, and reading treats any nonzero value as true.
            parcel.writeInt(if (isFunctionalScreen) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SimpleText> {
            override fun createFromParcel(parcel: Parcel): SimpleText =
                    SimpleText(
                            title = parcel.readString()!!,
                            content = parcel.readString()!!,
                            isFunctionalScreen = parcel.readInt() != 0
                    )

            override fun newArray(size: Int): Array<SimpleText?> = arrayOfNulls(size)
        }
    }

    /**
     * Services list model
     *
     * @property title - заголовок
     * @property items - список сущностей сервисов
     */
    data class ServicesList(
            val title: String,
            val items: List<ServiceItem>
    ) : ReferralViewModel() {
        data class ServiceItem(val text: String, val status: Status, val canBeChanged: Boolean) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
                // writeParcelable stores the Status class name before the object's own data, so
                // Active and Done can write the same marker and still come back as the right
                // object.
                parcel.writeParcelable(status, flags)
                parcel.writeInt(if (canBeChanged) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<ServiceItem> {
                override fun createFromParcel(parcel: Parcel): ServiceItem =
                        ServiceItem(
                                text = parcel.readString()!!,
                                status = parcel.readParcelable<Status>(ServiceItem::class.java.classLoader)!!,
                                canBeChanged = parcel.readInt() != 0
                        )

                override fun newArray(size: Int): Array<ServiceItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // The count comes first so the reader knows how many items follow. Items use their own
            // writeToParcel rather than writeParcelable, so no class name comes before them. For
            // example, two items give the title, then 2, then text, status and flag twice.
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }

        sealed class Status : Parcelable {
            object Active : Status() {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // Both objects write the same marker 1, which only fills a slot in the stream.
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Active> = object : Parcelable.Creator<Active> {
                    override fun createFromParcel(parcel: Parcel): Active {
                        // Reads the marker that writeToParcel wrote so that later reads stay
                        // aligned.
                        parcel.readInt()
                        return Active
                    }

                    override fun newArray(size: Int): Array<Active?> = arrayOfNulls(size)
                }
            }

            object Done : Status() {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR: Parcelable.Creator<Done> = object : Parcelable.Creator<Done> {
                    override fun createFromParcel(parcel: Parcel): Done {
                        // As with Active, this discards the marker and returns the single
                        // instance, so identity checks against Done hold.
                        parcel.readInt()
                        return Done
                    }

                    override fun newArray(size: Int): Array<Done?> = arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ServicesList> {
            override fun createFromParcel(parcel: Parcel): ServicesList {
                val title = parcel.readString()!!
                val count = parcel.readInt()
                // A count of 0 gives an empty list. Otherwise items are read back one after
                // another in the order they were written.
                val items = (0 until count).map { ServiceItem.createFromParcel(parcel) }
                return ServicesList(title, items)
            }

            override fun newArray(size: Int): Array<ServicesList?> = arrayOfNulls(size)
        }
    }
}
