/*
 * Supplies the screen's parcelled arguments as the current value. currentValue looks up "_ARG_KEY"
 * in analysisFragment's argument bundle through FragmentArgs. It throws IllegalArgumentException
 * naming CommonChooseCovidServiceArguments when the bundle is absent or the lookup yields null.
 */
package ru.syrivel.lk.appointments.make.covid.analysis.choose.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.appointments.make.covid.analysis.choose.view.ChooseCovidAnalysisFragment
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import unnamed.FragmentArgs
import unnamed.ResultSupplier

class ChooseCovidAnalysisArgsProvider(
    fragment: ChooseCovidAnalysisFragment,
    private val analysisFragment: ChooseCovidAnalysisFragment
) : ResultSupplier<Any> {

    private val fragment: Fragment = fragment

    override fun currentValue(): Any {
        return analysisFragment.arguments?.let { bundle ->
            FragmentArgs.getParcelableArgument(fragment, "_ARG_KEY", bundle)
        } ?: throw IllegalArgumentException("${CommonChooseCovidServiceArguments::class.java.name} not found in bundle")
    }
}
