/*
 * Builds a FaqGroupViewModel from the group, account id and records held in FaqArguments, together
 * with the injected collaborators. The OrderedParams argument passed to invoke is not read, so
 * each call creates a new view model from the same constructor values.
 */
package ru.syrivel.lk.faq.sections.di

import ru.syrivel.lk.faq.sections.arguments.FaqArguments

import unnamed.ClickListener
import unnamed.EhrEmailSource
import unnamed.EventTracker
import unnamed.FaqGroupViewModel
import unnamed.ItemsHolder
import unnamed.OrderedParams
import unnamed.ScreenViewModel
import unnamed.SchedulerProvider
import unnamed.ValueHolder36
import unnamed.findMainEhr

internal class FaqGroupViewModelCreator(private val arguments: FaqArguments,
                                        private val itemsHolder: ItemsHolder,
                                        private val schedulerProvider: SchedulerProvider,
                                        private val eventTracker: EventTracker,
                                        private val valueHolder: ValueHolder36,
                                        private val screenViewModel: ScreenViewModel,
                                        private val ehrEmailSource: EhrEmailSource) : ClickListener<OrderedParams, FaqGroupViewModel> {
    override operator fun invoke(argument: OrderedParams): FaqGroupViewModel {
        val group = arguments.group
        val accountId = arguments.accountId
        val ehrList = arguments.ehrList
        // error() throws IllegalStateException with "main ehr must be provided" when findMainEhr
        // returns null, so the arguments' list must hold a main record. The position from the
        // arguments is not passed on.
        return FaqGroupViewModel(
            group,
            accountId,
            itemsHolder,
            ehrList.findMainEhr() ?: error("main ehr must be provided"),
            schedulerProvider,
            eventTracker,
            valueHolder,
            screenViewModel,
            ehrEmailSource
        )
    }
}
