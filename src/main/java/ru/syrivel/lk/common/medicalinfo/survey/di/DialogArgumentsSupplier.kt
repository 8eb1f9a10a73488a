/*
 * Supplies the survey dialog's arguments on demand by passing the host fragment, the key and the
 * dialog fragment's own bundle to TokenRetriever.
 */
package ru.syrivel.lk.common.medicalinfo.survey.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment
import unnamed.ResultSupplier
import unnamed.TokenRetriever

// Reads the dialog arguments stored under "_ARG_KEY" in the fragment's bundle.
class DialogArgumentsSupplier(
    val hostFragment: Fragment,
    val fragment: MedicalInfoSurveyDialogFragment
) : ResultSupplier<Any> {

    /**
     * Throws when the fragment has no arguments bundle, and also when the lookup yields null.
     */
    override fun currentValue(): Any = fragment.arguments
        ?.let { TokenRetriever.readArgument(hostFragment, "_ARG_KEY", it) }
        ?: throw IllegalArgumentException("${MedicalInfoSurveyDialogArguments::class.java.name} not found in bundle")
}
