/*
 * Holds the full details of one appointment and lets Android carry it in a Parcel. writeToParcel
 * flattens every constructor value into a fixed sequence of primitives, and the companion CREATOR
 * reads that sequence back in the same order. Each nullable value that is not a plain string gets
 * a leading int flag (0 for absent, 1 for present), and enums travel as their constant names. The
 * nested CheckIn type uses the same scheme for its own five values. copyWithQuestionnaire rebuilds
 * a model that differs only in its questionnaire before the appointment.
 */
package ru.syrivel.lk.domain.appointments.scheduled.model

import android.os.Parcel
import android.os.Parcelable

import renrerel.kotlin.datetime.model.DateTimeModel

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment
import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel
import ru.syrivel.lk.domain.common.parcelizeCreator
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

/**
 * All constructor values are read-only and feed equals, hashCode, toString, the parcel and
 * copyWithQuestionnaire, so a new constructor parameter must be added to all five places. The
 * mutable checkIn property is left out of equals, hashCode and toString.
 */
class AppointmentFullModel(
    val id: Long,
    val doctorId: Long,
    val doctorName: String,
    val preparation: String,
    val preparationHtml: String?,
    val serviceInformation: String,
    val contraindications: String,
    val date: DateTimeModel,
    val doctorPhotoUrl: String,
    val name: String,
    val durationInMinutes: Int?,
    val department: DepartmentModel,
    val doctorSpecialities: DoctorSpecialitiesModel,
    val ageType: PatientType,
    val appointmentType: AppointmentTypeModel?,
    val price: BookingPrice?,
    val priceInfo: String?,
    val bonus: Int?,
    val appointmentStatus: AppointmentStatusModel?,
    val telemedLink: String?,
    val howItWorks: String,
    val faqButtonTitle: String,
    val appointmentFeature: String,
    val webAccess: Boolean,
    val vaccinationInfo: VaccinationInfoModel?,
    val initialCheckIn: CheckIn,
    val questionnaireBeforeAppointment: QuestionnaireBeforeAppointment,
    val surveyAfterAppointment: SurveyAfterAppointment,
    val appointmentSpeciality: String?,
    val mode: AppointmentCategoryTypeModel?,
    val bonusAdditionalMessage: String?,
    val hasMedicalResults: Boolean?,
    val discountsInfo: List<AppointmentDiscountInfo>?
) : Parcelable {
    // Current check-in state; starts as the initial one and is not parceled.
    var checkIn: CheckIn = initialCheckIn

    /**
     * Check-in details for the appointment, parceled with the same flag-and-name scheme as the
     * outer class.
     */
    class CheckIn(
        val isAvailable: Boolean,
        val cabinet: String,
        val arrivalStatus: AppointmentsArrivalStatusModel?,
        val unavailabilityReasonForArrivedPatient: String?,
        val unavailabilityReasonForComingSoonPatient: String?
    ) : Parcelable {
        /**
         * The write order here must match the read order in CREATOR.createFromParcel exactly,
         * because a Parcel carries no field names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The boolean goes out as an int, and the reader maps any non-zero value back to true.
            parcel.writeInt(if (isAvailable) 1 else 0)
            parcel.writeString(cabinet)
            // The int flag lets the reader tell a null enum from a present one without reading a
            // name. For example, a null value writes only 0, while a present value writes 1
            // followed by the constant's name.
            if (arrivalStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(arrivalStatus.name)
            }
            // The nullable strings need no flag because Parcel.writeString accepts null and
            // readString returns it.
            parcel.writeString(unavailabilityReasonForArrivedPatient)
            parcel.writeString(unavailabilityReasonForComingSoonPatient)
        }

        /**
         * Returns 0 because none of the written values holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Two check-ins are equal when all five values match, and the enum is compared by
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheckIn) return false

            if (isAvailable != other.isAvailable) return false
            if (cabinet != other.cabinet) return false
            if (arrivalStatus != other.arrivalStatus) return false
            if (unavailabilityReasonForArrivedPatient != other.unavailabilityReasonForArrivedPatient) return false
            if (unavailabilityReasonForComingSoonPatient != other.unavailabilityReasonForComingSoonPatient) return false

            return true
        }

        /**
         * Folds each value in with the multiplier 31, and a null value adds 0. For example, with
         * isAvailable true the result starts at 1, cabinet "A" (hash 65) makes it 31*1+65=96, and
         * a null arrivalStatus then makes it 31*96+0=2976.
         */
        override fun hashCode(): Int {
            var result = if (isAvailable) 1 else 0
            result = 31 * result + cabinet.hashCode()
            result = 31 * result + (arrivalStatus?.hashCode() ?: 0)
            result = 31 * result + (unavailabilityReasonForArrivedPatient?.hashCode() ?: 0)
            result = 31 * result + (unavailabilityReasonForComingSoonPatient?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "CheckIn(" +
                "isAvailable=$isAvailable, " +
                "cabinet=$cabinet, " +
                "arrivalStatus=$arrivalStatus, " +
                "unavailabilityReasonForArrivedPatient=$unavailabilityReasonForArrivedPatient, " +
                "unavailabilityReasonForComingSoonPatient=$unavailabilityReasonForComingSoonPatient" +
            ")"
        }

        /**
         * The companion is named CREATOR so that it surfaces as the static CREATOR field the
         * platform looks up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<CheckIn> {
            /**
             * Kotlin evaluates the named arguments in the order they are written, which here is
             * the same as the write order. The non-null assertion on cabinet throws if the parcel
             * holds null at that position.
             */
            override fun createFromParcel(parcel: Parcel): CheckIn {
                return CheckIn(
                    isAvailable = parcel.readInt() != 0,
                    cabinet = parcel.readString()!!,
                    arrivalStatus = if (parcel.readInt() == 0) null
                        else AppointmentsArrivalStatusModel.valueOf(parcel.readString()!!),
                    unavailabilityReasonForArrivedPatient = parcel.readString(),
                    unavailabilityReasonForComingSoonPatient = parcel.readString()
                )
            }

            /**
             * Returns an array of the requested size with every slot null, for the platform to
             * fill.
             */
            override fun newArray(size: Int): Array<CheckIn?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only when the appointment time is strictly after the current clock, so an
     * appointment at exactly now returns false. Each call reads the clock again, so the same
     * instance can flip from true to false over time.
     */
    fun isUpcoming(): Boolean {
        val now = DateTimeModel(System.currentTimeMillis())
        return date > now
    }

    /** This appointment with another questionnaire before it (the companion's copyWithQuestionnaire). */
    fun copyWithQuestionnaire(questionnaire: QuestionnaireBeforeAppointment): AppointmentFullModel =
        copyWithQuestionnaire(this, questionnaire)

    /**
     * The write order here must match the named-argument order in CREATOR.createFromParcel,
     * because each value is read back purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(doctorId)
        parcel.writeString(doctorName)
        parcel.writeString(preparation)
        parcel.writeString(preparationHtml)
        parcel.writeString(serviceInformation)
        parcel.writeString(contraindications)
        // writeParcelable records the object's class before its contents. The reader supplies a
        // class loader to resolve that class.
        parcel.writeParcelable(date, flags)
        parcel.writeString(doctorPhotoUrl)
        parcel.writeString(name)
        // A null duration writes a single 0. A duration of 45 writes 1 followed by 45.
        if (durationInMinutes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationInMinutes)
        }
        // Department and specialities are written inline through their own writeToParcel, with no
        // class name and no null flag. The reader calls their creators directly, so both must be
        // non-null.
        department.writeToParcel(parcel, flags)
        doctorSpecialities.writeToParcel(parcel, flags)
        // The patient type is stored by constant name, so renaming a constant makes parcels
        // written under the old name fail in valueOf.
        parcel.writeString(ageType.name)
        if (appointmentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline after the flag. The reader pairs this with parcelizeCreator for
            // AppointmentTypeModel.
            appointmentType.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeString(priceInfo)
        if (bonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bonus)
        }
        if (appointmentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(appointmentStatus.name)
        }
        parcel.writeString(telemedLink)
        parcel.writeString(howItWorks)
        parcel.writeString(faqButtonTitle)
        parcel.writeString(appointmentFeature)
        // Encoded as 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (webAccess) 1 else 0)
        if (vaccinationInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vaccinationInfo.writeToParcel(parcel, flags)
        }
        // Only initialCheckIn is written, so after a round trip the rebuilt model's checkIn equals
        // initialCheckIn, and any value assigned to checkIn since construction is lost.
        initialCheckIn.writeToParcel(parcel, flags)
        questionnaireBeforeAppointment.writeToParcel(parcel, flags)
        surveyAfterAppointment.writeToParcel(parcel, flags)
        parcel.writeString(appointmentSpeciality)
        if (mode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mode.name)
        }
        parcel.writeString(bonusAdditionalMessage)
        // Three states need two ints: null writes [0], false writes [1, 0] and true writes [1, 1].
        if (hasMedicalResults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasMedicalResults) 1 else 0)
        }
        // The list is written as a flag, then its size, then each element in order. An empty list
        // writes [1, 0], which stays distinct from null's [0].
        if (discountsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountsInfo.size)
            for (info in discountsInfo) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no written value holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor value but not checkIn, so two models differing only in their
     * current check-in are equal. Lists are compared element by element through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentFullModel) return false

        if (id != other.id) return false
        if (doctorId != other.doctorId) return false
        if (doctorName != other.doctorName) return false
        if (preparation != other.preparation) return false
        if (preparationHtml != other.preparationHtml) return false
        if (serviceInformation != other.serviceInformation) return false
        if (contraindications != other.contraindications) return false
        if (date != other.date) return false
        if (doctorPhotoUrl != other.doctorPhotoUrl) return false
        if (name != other.name) return false
        if (durationInMinutes != other.durationInMinutes) return false
        if (department != other.department) return false
        if (doctorSpecialities != other.doctorSpecialities) return false
        if (ageType != other.ageType) return false
        if (appointmentType != other.appointmentType) return false
        if (price != other.price) return false
        if (priceInfo != other.priceInfo) return false
        if (bonus != other.bonus) return false
        if (appointmentStatus != other.appointmentStatus) return false
        if (telemedLink != other.telemedLink) return false
        if (howItWorks != other.howItWorks) return false
        if (faqButtonTitle != other.faqButtonTitle) return false
        if (appointmentFeature != other.appointmentFeature) return false
        if (webAccess != other.webAccess) return false
        if (vaccinationInfo != other.vaccinationInfo) return false
        if (initialCheckIn != other.initialCheckIn) return false
        if (questionnaireBeforeAppointment != other.questionnaireBeforeAppointment) return false
        if (surveyAfterAppointment != other.surveyAfterAppointment) return false
        if (appointmentSpeciality != other.appointmentSpeciality) return false
        if (mode != other.mode) return false
        if (bonusAdditionalMessage != other.bonusAdditionalMessage) return false
        if (hasMedicalResults != other.hasMedicalResults) return false
        if (discountsInfo != other.discountsInfo) return false

        return true
    }

    /**
     * Uses the same values as equals, so equal models hash alike. The ints durationInMinutes and
     * bonus are added directly, which means null and 0 contribute the same amount.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + doctorId.hashCode()
        result = 31 * result + doctorName.hashCode()
        result = 31 * result + preparation.hashCode()
        result = 31 * result + (preparationHtml?.hashCode() ?: 0)
        result = 31 * result + serviceInformation.hashCode()
        result = 31 * result + contraindications.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + doctorPhotoUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (durationInMinutes ?: 0)
        result = 31 * result + department.hashCode()
        result = 31 * result + doctorSpecialities.hashCode()
        result = 31 * result + ageType.hashCode()
        result = 31 * result + (appointmentType?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        result = 31 * result + (bonus ?: 0)
        result = 31 * result + (appointmentStatus?.hashCode() ?: 0)
        result = 31 * result + (telemedLink?.hashCode() ?: 0)
        result = 31 * result + howItWorks.hashCode()
        result = 31 * result + faqButtonTitle.hashCode()
        result = 31 * result + appointmentFeature.hashCode()
        result = 31 * result + (if (webAccess) 1 else 0)
        result = 31 * result + (vaccinationInfo?.hashCode() ?: 0)
        result = 31 * result + initialCheckIn.hashCode()
        result = 31 * result + questionnaireBeforeAppointment.hashCode()
        result = 31 * result + surveyAfterAppointment.hashCode()
        result = 31 * result + (appointmentSpeciality?.hashCode() ?: 0)
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (bonusAdditionalMessage?.hashCode() ?: 0)
        result = 31 * result + (hasMedicalResults?.hashCode() ?: 0)
        result = 31 * result + (discountsInfo?.hashCode() ?: 0)

        return result
    }

    /**
     * The appointmentStatus value is printed under the label appointmentStatusModel, which matters
     * when searching logs for it.
     */
    override fun toString(): String {
        return "AppointmentFullModel(" +
            "id=$id, " +
            "doctorId=$doctorId, " +
            "doctorName=$doctorName, " +
            "preparation=$preparation, " +
            "preparationHtml=$preparationHtml, " +
            "serviceInformation=$serviceInformation, " +
            "contraindications=$contraindications, " +
            "date=$date, " +
            "doctorPhotoUrl=$doctorPhotoUrl, " +
            "name=$name, " +
            "durationInMinutes=$durationInMinutes, " +
            "department=$department, " +
            "doctorSpecialities=$doctorSpecialities, " +
            "ageType=$ageType, " +
            "appointmentType=$appointmentType, " +
            "price=$price, " +
            "priceInfo=$priceInfo, " +
            "bonus=$bonus, " +
            "appointmentStatusModel=$appointmentStatus, " +
            "telemedLink=$telemedLink, " +
            "howItWorks=$howItWorks, " +
            "faqButtonTitle=$faqButtonTitle, " +
            "appointmentFeature=$appointmentFeature, " +
            "webAccess=$webAccess, " +
            "vaccinationInfo=$vaccinationInfo, " +
            "initialCheckIn=$initialCheckIn, " +
            "questionnaireBeforeAppointment=$questionnaireBeforeAppointment, " +
            "surveyAfterAppointment=$surveyAfterAppointment, " +
            "appointmentSpeciality=$appointmentSpeciality, " +
            "mode=$mode, " +
            "bonusAdditionalMessage=$bonusAdditionalMessage, " +
            "hasMedicalResults=$hasMedicalResults, " +
            "discountsInfo=$discountsInfo" +
        ")"
    }

    /**
     * Serves both as the Parcelable creator and as the home of the copy helper that the instance
     * method delegates to.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentFullModel> {
        /**
         * The parameter named appointment is the replacement questionnaire. Every other value is
         * passed through as the same object reference, so nested models are shared rather than
         * duplicated.
         */
        fun copyWithQuestionnaire(
            model: AppointmentFullModel,
            appointment: QuestionnaireBeforeAppointment
        ): AppointmentFullModel {
            // The copy is built from model.initialCheckIn, so its checkIn starts from the initial
            // state rather than from model.checkIn.
            return AppointmentFullModel(
                id = model.id,
                doctorId = model.doctorId,
                doctorName = model.doctorName,
                preparation = model.preparation,
                preparationHtml = model.preparationHtml,
                serviceInformation = model.serviceInformation,
                contraindications = model.contraindications,
                date = model.date,
                doctorPhotoUrl = model.doctorPhotoUrl,
                name = model.name,
                durationInMinutes = model.durationInMinutes,
                department = model.department,
                doctorSpecialities = model.doctorSpecialities,
                ageType = model.ageType,
                appointmentType = model.appointmentType,
                price = model.price,
                priceInfo = model.priceInfo,
                bonus = model.bonus,
                appointmentStatus = model.appointmentStatus,
                telemedLink = model.telemedLink,
                howItWorks = model.howItWorks,
                faqButtonTitle = model.faqButtonTitle,
                appointmentFeature = model.appointmentFeature,
                webAccess = model.webAccess,
                vaccinationInfo = model.vaccinationInfo,
                initialCheckIn = model.initialCheckIn,
                questionnaireBeforeAppointment = appointment,
                surveyAfterAppointment = model.surveyAfterAppointment,
                appointmentSpeciality = model.appointmentSpeciality,
                mode = model.mode,
                bonusAdditionalMessage = model.bonusAdditionalMessage,
                hasMedicalResults = model.hasMedicalResults,
                discountsInfo = model.discountsInfo
            )
        }

        /**
         * Reads values strictly in the order writeToParcel wrote them. Each non-null assertion
         * throws if a string or the date comes back null, and a wrong order shifts every later
         * read.
         */
        override fun createFromParcel(parcel: Parcel): AppointmentFullModel {
            // Kotlin evaluates named arguments left to right as written at the call site. That is
            // why each presence flag is read before its value, and why reordering these arguments
            // changes what is read.
            return AppointmentFullModel(
                id = parcel.readLong(),
                doctorId = parcel.readLong(),
                doctorName = parcel.readString()!!,
                preparation = parcel.readString()!!,
                preparationHtml = parcel.readString(),
                serviceInformation = parcel.readString()!!,
                contraindications = parcel.readString()!!,
                date = parcel.readParcelable<DateTimeModel>(
                    AppointmentFullModel::class.java.classLoader
                )!!,
                doctorPhotoUrl = parcel.readString()!!,
                name = parcel.readString()!!,
                durationInMinutes = if (parcel.readInt() == 0) null else parcel.readInt(),
                department = DepartmentModel.CREATOR.createFromParcel(parcel),
                doctorSpecialities = DoctorSpecialitiesModel.CREATOR.createFromParcel(parcel),
                ageType = PatientType.valueOf(parcel.readString()!!),
                appointmentType = if (parcel.readInt() == 0) null
                    else parcelizeCreator<AppointmentTypeModel>().createFromParcel(parcel),
                price = if (parcel.readInt() == 0) null else BookingPrice.CREATOR.createFromParcel(parcel),
                priceInfo = parcel.readString(),
                bonus = if (parcel.readInt() == 0) null else parcel.readInt(),
                appointmentStatus = if (parcel.readInt() == 0) null
                    else AppointmentStatusModel.valueOf(parcel.readString()!!),
                telemedLink = parcel.readString(),
                howItWorks = parcel.readString()!!,
                faqButtonTitle = parcel.readString()!!,
                appointmentFeature = parcel.readString()!!,
                webAccess = parcel.readInt() != 0,
                vaccinationInfo = if (parcel.readInt() == 0) null
                    else parcelizeCreator<VaccinationInfoModel>().createFromParcel(parcel),
                initialCheckIn = CheckIn.CREATOR.createFromParcel(parcel),
                questionnaireBeforeAppointment = parcelizeCreator<QuestionnaireBeforeAppointment>().createFromParcel(parcel),
                surveyAfterAppointment = parcelizeCreator<SurveyAfterAppointment>().createFromParcel(parcel),
                appointmentSpeciality = parcel.readString(),
                mode = if (parcel.readInt() == 0) null
                    else AppointmentCategoryTypeModel.valueOf(parcel.readString()!!),
                bonusAdditionalMessage = parcel.readString(),
                hasMedicalResults = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                discountsInfo = if (parcel.readInt() == 0) {
                    // A flag of 0 means the writer stored null, so neither a size nor any elements
                    // follow.
                    null
                } else {
                    // The size the writer stored determines how many elements are read next. For
                    // example, the sequence [1, 2, a, b] yields a list of the two decoded entries
                    // a and b.
                    val size = parcel.readInt()
                    // Sized up front to hold exactly size elements without regrowing.
                    val list = ArrayList<AppointmentDiscountInfo>(size)
                    for (i in 0 until size) {
                        // Each element is decoded in place through parcelizeCreator for
                        // AppointmentDiscountInfo, continuing from where the previous element
                        // ended.
                        list.add(parcelizeCreator<AppointmentDiscountInfo>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AppointmentFullModel?> {
            return arrayOfNulls(size)
        }
    }
}
