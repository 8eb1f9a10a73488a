/*
 * Creates the deposit list holder for a fragment in the same way as the details module. A
 * factory's single initializer passes the five injected dependencies, in parameter order, to the
 * DepositListHolder constructor, and a ViewModelProvider scoped to the fragment uses that factory.
 */
package ru.syrivel.lk.payments.deposit.list.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.payments.deposit.list.view.DepositListFragment
import ru.syrivel.lk.payments.deposit.list.view.adapter.DepositListCellsBuilder

import unnamed.AppointmentSourceProvider
import unnamed.DepositListHolder
import unnamed.DepositListViewModel
import unnamed.SessionService
import unnamed.ViewModelFactoryBuilder

object DepositListModule {
    @JvmStatic
    fun provideViewModel(
        fragment: DepositListFragment,
        cellsBuilder: DepositListCellsBuilder,
        getDepositListUseCase: DepositListViewModel,
        schedulers: AppointmentSourceProvider,
        zeroDataFactory: DefaultZeroDataFactory,
        eventTracker: SessionService
    ): DepositListHolder {
        val factory = ViewModelFactoryBuilder().apply {
            addInitializer(DepositListHolder::class) {
                DepositListHolder(
                    cellsBuilder,
                    getDepositListUseCase,
                    schedulers,
                    zeroDataFactory,
                    eventTracker
                )
            }
        }.build()

        // If a DepositListHolder is already stored for this fragment it is returned instead, so
        // the dependencies passed on a later call go unused.
        return ViewModelProvider(fragment, factory)[DepositListHolder::class.java]
    }
}
