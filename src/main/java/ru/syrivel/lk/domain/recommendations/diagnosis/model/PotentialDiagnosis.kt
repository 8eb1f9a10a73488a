/*
 * Models potential diagnoses offered as recommendations, each with a display name and the booking
 * details needed to make an appointment for it. Each subclass writes itself into a Parcel by hand,
 * and its CREATOR reads the fields back in exactly that order. The shared DiagnosisBooking is
 * written last and read through its own CREATOR, so it takes up the tail of a subclass's data.
 * Endometriosis adds risk factors and a risk group, whose singletons use Parcelize.
 */
package ru.syrivel.lk.domain.recommendations.diagnosis.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * A subclass's parcel data holds no marker of which subclass wrote it, so it has to be read back
 * with that subclass's own CREATOR.
 */
sealed class PotentialDiagnosis : Parcelable {

    abstract val name: String

    class Hypertension(
        val diagnosisBooking: DiagnosisBooking
    ) : PotentialDiagnosis() {

        /**
         * The name is not written to the Parcel; every new instance sets it again from this
         * constant.
         */
        override val name: String = "Гипертония"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Delegates entirely to the booking, so this subclass's parcel data is exactly the
            // booking's three strings.
            diagnosisBooking.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Hypertension> {
            override fun createFromParcel(parcel: Parcel): Hypertension {
                return Hypertension(
                    DiagnosisBooking.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Hypertension?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Diabetes(
        val diagnosisBooking: DiagnosisBooking
    ) : PotentialDiagnosis() {

        override val name: String = "Диабет"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            diagnosisBooking.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Diabetes> {
            override fun createFromParcel(parcel: Parcel): Diabetes {
                return Diabetes(
                    DiagnosisBooking.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Diabetes?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Endometriosis(
        val factors: List<String>,
        val riskGroup: RiskGroup,
        val diagnosisBooking: DiagnosisBooking
    ) : PotentialDiagnosis() {

        override val name: String = "Эндометриоз"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes factors, then the risk group, then the booking; createFromParcel below reads
            // in the same order, with the booking last.
            parcel.writeStringList(factors)
            // writeParcelable also records the object's class, so readParcelable can pick the
            // matching RiskGroup object on the way back.
            parcel.writeParcelable(riskGroup, flags)
            diagnosisBooking.writeToParcel(parcel, flags)
        }

        /**
         * Three risk levels as Parcelize singletons, whose parcel code is generated.
         */
        sealed class RiskGroup : Parcelable {

            @Parcelize
            object NoRisk : RiskGroup()

            @Parcelize
            object Two : RiskGroup()

            @Parcelize
            object Three : RiskGroup()
        }

        companion object CREATOR : Parcelable.Creator<Endometriosis> {
            override fun createFromParcel(parcel: Parcel): Endometriosis {
                // Each !! throws if the stored list or risk group read back as null; the RiskGroup
                // class is loaded with Endometriosis's class loader.
                return Endometriosis(
                    parcel.createStringArrayList()!!,
                    parcel.readParcelable(Endometriosis::class.java.classLoader)!!,
                    DiagnosisBooking.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Endometriosis?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Speciality, appointment type and category mode used to book a visit, shared by all three
     * diagnosis subclasses.
     */
    class DiagnosisBooking(
        val speciality: String,
        val appointmentType: String,
        val mode: AppointmentCategoryTypeModel
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is speciality, then mode name, then appointmentType, which is not the
         * constructor order; createFromParcel mirrors it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(speciality)
            // The enum is stored by its name; on read, valueOf throws IllegalArgumentException if
            // the name matches no constant.
            parcel.writeString(mode.name)
            parcel.writeString(appointmentType)
        }

        companion object CREATOR : Parcelable.Creator<DiagnosisBooking> {
            /**
             * Reads the strings in write order, then rearranges them into constructor order. For
             * example, a parcel holding "cardio", a mode name and "first" becomes speciality
             * "cardio" and appointmentType "first".
             */
            override fun createFromParcel(parcel: Parcel): DiagnosisBooking {
                val speciality = parcel.readString()
                val mode = AppointmentCategoryTypeModel.valueOf(parcel.readString()!!)
                val appointmentType = parcel.readString()
                return DiagnosisBooking(
                    speciality!!,
                    appointmentType!!,
                    mode
                )
            }

            override fun newArray(size: Int): Array<DiagnosisBooking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
