/*
 * Shows the appointment survey dialog in the dashboard's child fragment manager with the given
 * survey arguments. A fragment already under the survey tag is reused. It is added only when it is
 * a DialogFragment that is not yet added, so repeated taps don't stack dialogs.
 */
package ru.syrivel.lk.dashboard.view

import androidx.fragment.app.DialogFragment
import ru.syrivel.lk.appointments.survey.survey.arguments.AppointmentSurveyArguments
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment
import unnamed.ValueFunction
import unnamed.bundleOf
import unnamed.prepareDialog

class SurveyClickHandler(private val fragment: DashboardFragment) : ValueFunction<Any?, Unit> {
    override fun invoke(args: Any?): Unit {
        val surveyArgs = args as AppointmentSurveyArguments
        val manager = fragment.childFragmentManager
        var dialog = manager.findFragmentByTag("AppointmentSurveyFragment_TAG")
        if (dialog == null) {
            // Created by reflection through the no-argument constructor.
            dialog = AppointmentSurveyFragment::class.java.newInstance()
        }

        if (dialog is DialogFragment && !dialog.isAdded) {
            val transaction = dialog.prepareDialog(bundleOf("AppointmentSurveyFragment_ARG_KEY" to surveyArgs), manager)
            transaction.add(dialog, "AppointmentSurveyFragment_TAG")
            transaction.commit()
        }
    }
}
