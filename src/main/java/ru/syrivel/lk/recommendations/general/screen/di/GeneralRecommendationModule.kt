/*
 * Builds the screen's GeneralRecommendationViewModel from a ViewModelFactoryBuilder and a
 * ViewModelProvider scoped to the fragment, so later calls for the same fragment get back the
 * instance already in its ViewModelStore. The injected arguments, cell builder, data provider,
 * phone repository and schedulers are handed to the view model's constructor.
 */
package ru.syrivel.lk.recommendations.general.screen.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationArguments
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment
import unnamed.GeneralRecommendationViewModel
import unnamed.Provider2
import unnamed.SchedulerProvider
import unnamed.ServiceInfoRepository
import unnamed.ServiceProvider
import unnamed.TargetGroupHolder
import unnamed.ViewModelFactoryBuilder

object GeneralRecommendationModule {
    @JvmStatic
    fun provideViewModel(
        args: Provider2<GeneralRecommendationArguments>,
        fragment: GeneralRecommendationFragment,
        cellsBuilder: TargetGroupHolder,
        selectedEhrAppointmentDataProviderFabric: Provider2<ServiceProvider>,
        getFormattedServicePhoneUseCase: ServiceInfoRepository,
        schedulers: SchedulerProvider
    ): GeneralRecommendationViewModel {
        return ViewModelFactoryBuilder()
            .apply {
                // The lambda defers args.get() and selectedEhrAppointmentDataProviderFabric.get()
                // until the factory actually invokes it.
                addInitializer(GeneralRecommendationViewModel::class) {
                    // Only targetGroup is taken from the arguments, and the fragment serves solely
                    // as the ViewModelStoreOwner.
                    GeneralRecommendationViewModel(
                        args.get().targetGroup,
                        cellsBuilder,
                        selectedEhrAppointmentDataProviderFabric.get(),
                        getFormattedServicePhoneUseCase,
                        schedulers
                    )
                }
            }
            .build()
            .run { ViewModelProvider(fragment, this) }
            .get(GeneralRecommendationViewModel::class.java)
    }

}
