/*
 * Builds the StoriesViewModel for a StoriesFragment, scoped to that fragment through
 * ViewModelProvider, with a factory that passes in the banner store and the EHR selection
 * observer.
 */
package ru.syrivel.lk.stories.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.stories.view.StoriesFragment
import unnamed.DashboardBannerStore
import unnamed.EhrSelectionObserver
import unnamed.StoriesViewModel
import unnamed.ViewModelFactoryBuilder

object StoriesModule {

    fun provideOperationCareViewModel(
        fragment: StoriesFragment,
        bannerStorage: DashboardBannerStore,
        ehrGuardDelegate: EhrSelectionObserver,
    ): StoriesViewModel {
        val factoryBuilder = ViewModelFactoryBuilder()
        // The initializer runs only when the fragment's ViewModelStore has no StoriesViewModel
        // yet, so later calls return the existing instance.
        factoryBuilder.addInitializer(StoriesViewModel::class) {
            StoriesViewModel(bannerStorage, ehrGuardDelegate)
        }
        return ViewModelProvider(fragment, factoryBuilder.build())
            .get(StoriesViewModel::class.java)
    }
}
