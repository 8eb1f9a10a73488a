/*
 * Supplies the view model for FaqStartFragment. It builds a factory holding a single initializer
 * and asks the fragment's ViewModelProvider for the instance. The argument title becomes the
 * group.
 */
package ru.syrivel.lk.faq.start.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.faq.start.view.FaqStartFragment

import unnamed.AppointmentSourceProvider
import unnamed.FaqGroupViewModel2
import unnamed.ItemsHolder
import unnamed.SourceHolder
import unnamed.GetFaqGroupUseCase
import unnamed.ViewModelFactory
import unnamed.ViewModelFactoryBuilder

object FaqStartModule {

    /**
     * Static so that Java callers can reach it without the object's INSTANCE.
     */
    @JvmStatic
    fun provideViewModel(
        fragment: FaqStartFragment,
        arguments: FaqStartArguments,
        schedulers: AppointmentSourceProvider,
        getFaqGroupUseCase: GetFaqGroupUseCase,
        getEhrListUseCase: SourceHolder,
        sectionsStorage: ItemsHolder,
    ): FaqGroupViewModel2 {
        // Runs only when the fragment's store holds no FaqGroupViewModel2 yet, so a recreated
        // fragment gets the existing instance.
        val initializer: (Any?) -> FaqGroupViewModel2 = {
            FaqGroupViewModel2(
                group = arguments.title,
                getFaqGroupUseCase = getFaqGroupUseCase,
                schedulers = schedulers,
                getEhrListUseCase = getEhrListUseCase,
                sectionsStorage = sectionsStorage,
            )
        }
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(FaqGroupViewModel2::class, initializer)
        val factory: ViewModelFactory = builder.build()
        // The provider keys the instance by class in the fragment's store, so repeated calls
        // return the same object until the fragment is finally destroyed.
        return ViewModelProvider(fragment, factory).get(FaqGroupViewModel2::class.java)
    }
}
