package ru.syrivel.lk.dashboard.view

import ru.avapeter.selfservice.R

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.eco.step.arguments.EcoStepArguments

import unnamed.BundleFactory
import androidx.navigation.fragment.NavHostFragment
import unnamed.TriFunction

/**
 * Three-argument reference to DashboardFragment.onEcoPhaseClick. The signature lists step, phase
 * list and nullable highlight id in that order.
 */
internal class OnEcoPhaseClick(receiver: DashboardFragment) :
    FunctionReferenceImpl(
        3,
        receiver,
        DashboardFragment::class.java,
        "onEcoPhaseClick",
        "onEcoPhaseClick(ILjava/util/List;Ljava/lang/Integer;)V",
        0
    ), TriFunction<Int, List<EcoPhaseUiModel>, Int?, Unit> {
    override fun invoke(
        step: Int,
        phases: List<EcoPhaseUiModel>,
        highlightId: Int?
    ): Unit = (receiver as DashboardFragment).let {
        // A null highlightId is passed on unchanged. The receiving screen looks the arguments up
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
