/*
 * Builds a new LoyaltyProgramViewModel on each invoke and ignores the argument. It joins the
 * injected cells builder, navigator, use case and repository with the program status taken from
 * the arguments.
 */
package ru.syrivel.lk.loyaltyprogram.di

import ru.syrivel.lk.loyaltyprogram.arguments.LoyaltyProgramArguments
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramCellsBuilder
import unnamed.AppointmentSourceProvider
import unnamed.DisposableHolder
import unnamed.GetSelectedEhrIdUseCase
import unnamed.InstanceProvider
import unnamed.LoyaltyProgramViewModel
import unnamed.ValueFunction

class ProvideViewModelLambda(
    private val argsProvider: InstanceProvider<LoyaltyProgramArguments>,
    private val cellsBuilder: LoyaltyProgramCellsBuilder,
    private val navigator: DisposableHolder,
    private val getSelectedEhrIdUseCase: GetSelectedEhrIdUseCase,
    private val repository: AppointmentSourceProvider
) : ValueFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // The arguments are fetched here at call time, not at construction, so whatever
        // argsProvider needs must be ready by the first invoke. Only the status is passed on; the
        // analytics source is not used here.
        val programStatus = argsProvider.get().loyaltyProgramInfo
        return LoyaltyProgramViewModel(
            cellsBuilder,
            navigator,
            programStatus,
            getSelectedEhrIdUseCase,
            repository
        )
    }
}
