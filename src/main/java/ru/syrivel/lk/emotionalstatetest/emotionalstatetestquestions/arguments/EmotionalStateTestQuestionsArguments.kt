/*
 * Wraps the patient data in a Parcelable argument object. writeToParcel writes only the fields of
 * the patient data, and the CREATOR rebuilds the wrapper by reading that same data back, so the
 * two sides must stay in step.
 */
package ru.syrivel.lk.emotionalstatetest.emotionalstatetestquestions.arguments

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

class EmotionalStateTestQuestionsArguments(val patientData: AppointmentPatientData) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wrapper writes nothing of its own, so the parcel holds exactly what
        // AppointmentPatientData writes.
        patientData.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmotionalStateTestQuestionsArguments> = ArgumentsCreator()
    }

    /**
     * Creator класс для [EmotionalStateTestQuestionsArguments]
     */
    class ArgumentsCreator : Parcelable.Creator<EmotionalStateTestQuestionsArguments> {

        override fun createFromParcel(src: Parcel) =
            EmotionalStateTestQuestionsArguments(parcelableCreator<AppointmentPatientData>().createFromParcel(src))

        override fun newArray(size: Int) = arrayOfNulls<EmotionalStateTestQuestionsArguments>(size)

    }

}
