/*
 * Gives the AppointmentQuestionnaireFillArguments that a fragment was opened with through
 * currentValue, reading the bundle at call time.
 */
package ru.syrivel.lk.appointments.survey.questionnaire.di

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

import ru.syrivel.lk.appointments.survey.questionnaire.arguments.AppointmentQuestionnaireFillArguments
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment

import unnamed.ResultSupplier
import unnamed.getParcelableArgument

class QuestionnaireArgumentsSupplier(
    fragment: AppointmentQuestionnaireFillFragment,
    @JvmField val questionnaireFragment: AppointmentQuestionnaireFillFragment
) : Lambda<AppointmentQuestionnaireFillArguments>(0), ResultSupplier<AppointmentQuestionnaireFillArguments> {

    /**
     * Typed as Fragment and passed to getParcelableArgument; the bundle itself comes from
     * questionnaireFragment.
     */
    @JvmField
    val fragment: Fragment = fragment

    override fun currentValue(): AppointmentQuestionnaireFillArguments {
        // A null bundle skips the lookup and reaches the throw below.
        return questionnaireFragment
            .getArguments()
            ?.let {
                // A null from the "_ARG_KEY" lookup also ends in the IllegalArgumentException.
                getParcelableArgument<AppointmentQuestionnaireFillArguments?>(
                    fragment, "_ARG_KEY", it
                )
            }
            ?: throw IllegalArgumentException(
                AppointmentQuestionnaireFillArguments::class.java.name
                        + " not found in bundle"
            )
    }
}
