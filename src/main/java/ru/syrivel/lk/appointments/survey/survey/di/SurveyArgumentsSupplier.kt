/*
 * Supplies the survey screen's arguments by looking them up under "_ARG_KEY" in the survey
 * fragment's argument bundle, passing the other fragment to the lookup helper.
 */
package ru.syrivel.lk.appointments.survey.survey.di

import unnamed.getParcelableArgument

import android.os.Parcelable
import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment

class SurveyArgumentsSupplier(
    private val fragment: Fragment,
    private val surveyFragment: AppointmentSurveyFragment
) : () -> Parcelable {

    override fun invoke(): Parcelable {
        val bundle = surveyFragment.arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<AppointmentSurveyArguments?>(fragment, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle and a null lookup both end here, throwing IllegalArgumentException with
        // a message that names the arguments class.
        requireNotNull(parcelable) { AppointmentSurveyArguments::class.java.name + " not found in bundle" }
        return parcelable
    }
}
