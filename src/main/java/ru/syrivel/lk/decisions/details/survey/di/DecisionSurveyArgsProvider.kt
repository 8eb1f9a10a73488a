/*
 * Supplies the survey dialog's arguments as a value. It reads them from the dialog fragment's
 * bundle again on each currentValue call and fails loudly when they are absent.
 */
package ru.syrivel.lk.decisions.details.survey.di

import android.os.Parcelable

import androidx.fragment.app.Fragment

import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.decisions.details.survey.view.DecisionMedicalStuffSurveyDialogFragment

import unnamed.ResultSupplier
import unnamed.TokenRetriever

class DecisionSurveyArgsProvider(
    owner: DecisionMedicalStuffSurveyDialogFragment,
    val dialogFragment: DecisionMedicalStuffSurveyDialogFragment
) : ResultSupplier<Any> {

    val owner: Fragment = owner

    /**
     * A missing bundle and a missing entry under the key both end in the same
     * IllegalArgumentException, so callers never receive null.
     */
    override fun currentValue(): Any {
        val bundle = dialogFragment.arguments
        val parcelable: Parcelable? =
            if (bundle != null) TokenRetriever.getParcelableArgument(owner, "_ARG_KEY", bundle) else null
        return parcelable
            ?: throw IllegalArgumentException("${MedicalInfoSurveyDialogArguments::class.java.name} not found in bundle")
    }
}
