/*
 * Carries the data for the appointment success screen through a Parcel, using hand-written
 * serialization for both the outer class and its nested metadata. Each writeToParcel and its
 * matching CREATOR.createFromParcel must handle the same fields in the same order: texts,
 * metadata, patient data, department, the two flags, then discounts. Nullable values that have no
 * built-in null handling go behind an int presence flag. A field added on one side must be added
 * at the same position on the other, or every later read shifts.
 */
package ru.syrivel.lk.appointments.make.success.screen.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.success.common.PreparationMetadata
import ru.syrivel.lk.common.view.price.FormattedPriceWithInfo
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.departments.model.DepartmentModel

class SuccessAppointmentArguments(
    val title: String?,
    val subtitle: String?,
    val note: String?,
    val appointmentMetadata: AppointmentMetadata,
    val patientData: AppointmentPatientData,
    val department: DepartmentModel?,
    val hasDiscount: Boolean,
    val isOnline: Boolean,
    val discounts: List<AppointmentDiscountInfo>?,
) : Parcelable {

    /**
     * Written inline by the outer writeToParcel instead of through writeParcelable, so no class
     * name goes into the parcel and the reader must call AppointmentMetadata.CREATOR directly.
     */
    data class AppointmentMetadata(
        val dateTimeMs: Long,
        val durationMinutes: Int,
        val appointmentTypeText: String,
        val preparation: PreparationMetadata,
        val formattedPriceWithInfo: FormattedPriceWithInfo?,
        val bonus: Long?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(dateTimeMs)
            dest.writeInt(durationMinutes)
            dest.writeString(appointmentTypeText)
            // No presence flag is written here because preparation is non-null, and the reader
            // calls PreparationMetadata.CREATOR at this same position.
            preparation.writeToParcel(dest, flags)
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (formattedPriceWithInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                formattedPriceWithInfo.writeToParcel(dest, flags)
            }
            if (bonus == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(bonus)
            }
        }

        companion object CREATOR : Parcelable.Creator<AppointmentMetadata> {
            /**
             * Each presence flag decides whether the next value exists. For example, a null bonus
             * writes only a 0, so the reader sees 0 and skips readLong. The !! on
             * appointmentTypeText relies on the writer always writing a non-null string there.
             */
            override fun createFromParcel(parcel: Parcel): AppointmentMetadata =
                AppointmentMetadata(
                    dateTimeMs = parcel.readLong(),
                    durationMinutes = parcel.readInt(),
                    appointmentTypeText = parcel.readString()!!,
                    preparation = PreparationMetadata.CREATOR.createFromParcel(parcel),
                    formattedPriceWithInfo = if (parcel.readInt() == 0) null
                    else FormattedPriceWithInfo.CREATOR.createFromParcel(parcel),
                    bonus = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            override fun newArray(size: Int): Array<AppointmentMetadata?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(note)
        appointmentMetadata.writeToParcel(dest, flags)
        // The reader restores this inline value with parcelableCreator<AppointmentPatientData>()
        // rather than readParcelable, because no class name was written.
        patientData.writeToParcel(dest, flags)
        // writeParcelable stores the class name with the contents and accepts null, so department
        // needs no separate flag. The reader loads it with this class's class loader.
        dest.writeParcelable(department, flags)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (hasDiscount) 1 else 0)
        dest.writeInt(if (isOnline) 1 else 0)
        // Presence flag, then size and elements
        if (discounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two discounts write 1, 2, then two parcelables. An empty list writes 1,
            // 0 and reads back as an empty list, not null.
            dest.writeInt(discounts.size)
            for (discount in discounts) {
                dest.writeParcelable(discount, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SuccessAppointmentArguments> {
        override fun createFromParcel(parcel: Parcel): SuccessAppointmentArguments =
            SuccessAppointmentArguments(
                title = parcel.readString(),
                subtitle = parcel.readString(),
                note = parcel.readString(),
                appointmentMetadata = AppointmentMetadata.CREATOR.createFromParcel(parcel),
                patientData = parcelableCreator<AppointmentPatientData>().createFromParcel(parcel),
                department = parcel.readParcelable<DepartmentModel>(
                    SuccessAppointmentArguments::class.java.classLoader
                ),
                hasDiscount = parcel.readInt() != 0,
                isOnline = parcel.readInt() != 0,
                discounts = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size both presizes the list and sets how many elements are read.
                    val size = parcel.readInt()
                    val list = ArrayList<AppointmentDiscountInfo>(size)
                    repeat(size) {
                        // The !! throws if an element reads back as null.
                        list.add(
                            parcel.readParcelable<AppointmentDiscountInfo>(
                                SuccessAppointmentArguments::class.java.classLoader
                            )!!
                        )
                    }
                    list
                }
            )

        /**
         * Creates arrays of this type, with every slot initially null.
         */
        override fun newArray(size: Int): Array<SuccessAppointmentArguments?> =
            arrayOfNulls(size)
    }
}
