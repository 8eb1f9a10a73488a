package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.eco.step.arguments.EcoStepArguments

import unnamed.BundleFactory
import androidx.navigation.fragment.NavHostFragment
import unnamed.TripleArgCallback

/**
 * Three-argument reference to DashboardFragment.onEcoPhaseClick. The signature lists step, phase
 * list and highlight id in that order.
 */
internal class OnEcoPhaseClick(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        3,
        receiver,
        DashboardFragment::class.java,
        "onEcoPhaseClick",
        "onEcoPhaseClick(ILjava/util/List;Ljava/lang/Integer;)V",
        0
    ), TripleArgCallback<Int, List<Int>, Int?, Any?> {
    override fun invoke(
        step: Int,
        phases: List<Int>,
        highlightId: Int?
    ): Any? = (receiver as DashboardFragment).let {
        // The receiving screen looks the arguments up
        // by the fixed key below, so both sides must use the same string.
        val arguments = EcoStepArguments(step, phases, highlightId)
        NavHostFragment.findNavController(it).navigate(
            R.id.action_dashboard_to_eco_step,
            BundleFactory.bundleOf("EcoStepFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }
}
