/*
 * Builds the referral detail view model for a fragment. It reads the arguments once, then
 * registers a factory with a single initializer that combines the id, type, source and date from
 * those arguments with the injected services. ViewModelProvider then either returns the fragment's
 * existing instance or runs that initializer.
 */
package ru.syrivel.lk.referrals.details.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment
import ru.syrivel.lk.referrals.details.view.args.ReferralDetailArguments
import ru.syrivel.lk.referrals.details.view.builder.ReferralDetailCellsBuilder

import unnamed.AnalyticsTracker
import unnamed.EventTracker
import unnamed.GetSelectedEhrUseCase
import unnamed.ItemHolder
import unnamed.Provider2
import unnamed.ReferralDetailViewModel
import unnamed.ReferralEventBusProducer
import unnamed.SchedulerProvider
import unnamed.ChangeReferralStatusUseCase
import unnamed.ViewModelFactoryBuilder

object ReferralDetailModule {

  @JvmStatic
  fun provideReferralDetailViewModel(
    fragment: ReferralDetailFragment,
    args: Provider2<ReferralDetailArguments>,
    schedulers: Provider2<SchedulerProvider>,
    eventTracker: Provider2<EventTracker>,
    zeroDataFactory: Provider2<DefaultZeroDataFactory>,
    cellsBuilder: Provider2<ReferralDetailCellsBuilder>,
    getReferralDetailsUseCase: Provider2<ItemHolder>,
    getSelectedEhrUseCase: Provider2<GetSelectedEhrUseCase>,
    changeReferralStatusUseCase: Provider2<ChangeReferralStatusUseCase>,
    referralEventBusProducer: ReferralEventBusProducer,
    googleAnalyticsEventTracker: Provider2<AnalyticsTracker>
  ): ReferralDetailViewModel {
    // This is read outside the initializer, so the arguments are resolved on every call, even when
    // an existing view model is returned.
    val referralArguments: ReferralDetailArguments = args.get()

    val factoryBuilder = ViewModelFactoryBuilder()
    // The initializer body runs only when the fragment's store has no ReferralDetailViewModel yet,
    // so the other providers' get() calls happen only when a new instance is created.
    factoryBuilder.addInitializer(ReferralDetailViewModel::class) {
      ReferralDetailViewModel(
        referralArguments.referralId,
        referralArguments.referralType,
        schedulers.get(),
        zeroDataFactory.get(),
        eventTracker.get(),
        cellsBuilder.get(),
        referralArguments.source,
        getReferralDetailsUseCase.get(),
        getSelectedEhrUseCase.get(),
        changeReferralStatusUseCase.get(),
        referralArguments.date,
        referralEventBusProducer,
        googleAnalyticsEventTracker.get()
      )
    }
    val viewModelFactory: ViewModelProvider.Factory = factoryBuilder.build()

    // Scoping to the fragment lets the instance survive configuration changes and be shared by
    // later calls with the same fragment.
    return ViewModelProvider(fragment, viewModelFactory).get(ReferralDetailViewModel::class.java)
  }
}
