/*
 * Supplies the questionnaire result screen's arguments by reading a Parcelable from the result
 * fragment's arguments Bundle under "_ARG_KEY".
 */
package ru.syrivel.lk.appointments.survey.questionnaireResult.di

import unnamed.getParcelableArgument

import androidx.fragment.app.Fragment

import ru.syrivel.lk.appointments.survey.questionnaireResult.arguments.AppointmentQuestionnaireResultArguments
import ru.syrivel.lk.appointments.survey.questionnaireResult.view.AppointmentQuestionnaireResultFragment

import unnamed.ResultSupplier

class ShowArgsSupplier(
    private val fragment : Fragment,
    private val resultFragment : AppointmentQuestionnaireResultFragment
) : ResultSupplier<Any> {
    /**
     * Возвращает аргументы экрана из bundle фрагмента
     */
    override fun currentValue() : Any {
        // Throws IllegalArgumentException, naming AppointmentQuestionnaireResultArguments, when
        // the bundle is absent or getParcelableArgument returns null.
        return resultFragment.arguments?.let { getParcelableArgument(fragment, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(AppointmentQuestionnaireResultArguments::class.java.name + " not found in bundle")
        
    }
}
