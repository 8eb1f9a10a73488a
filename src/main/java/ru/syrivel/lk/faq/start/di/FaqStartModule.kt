package ru.syrivel.lk.faq.start.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.faq.start.view.FaqStartFragment

import unnamed.EhrListUseCase
import unnamed.FaqGroupUseCase
import unnamed.FaqGroupViewModel
import unnamed.Schedulers
import unnamed.SectionsStorage
import unnamed.ViewModelExtras
import unnamed.ViewModelFactory
import unnamed.ViewModelFactoryBuilder

object FaqStartModule {

    @JvmStatic
    fun provideViewModel(
        fragment: FaqStartFragment,
        arguments: FaqStartArguments,
        schedulers: Schedulers,
        getFaqGroupUseCase: FaqGroupUseCase,
        getEhrListUseCase: EhrListUseCase,
        sectionsStorage: SectionsStorage,
    ): FaqGroupViewModel {
        // Runs only when the fragment's store holds no FaqGroupViewModel yet, so a recreated
        // fragment gets the existing instance.
        val initializer: (ViewModelExtras) -> FaqGroupViewModel = {
            FaqGroupViewModel(
                groupTitle = arguments.title,
                faqGroupUseCase = getFaqGroupUseCase,
                schedulers = schedulers,
                ehrListUseCase = getEhrListUseCase,
                sectionsStorage = sectionsStorage,
            )
        }
        val builder = ViewModelFactoryBuilder()
        // Registered per class; the get below must request this same class.
        builder.addInitializer(FaqGroupViewModel::class, initializer)
        val factory: ViewModelFactory = builder.build()
        return ViewModelProvider(fragment, factory).get(FaqGroupViewModel::class.java)
    }
}
