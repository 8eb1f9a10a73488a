/*
 * Creates or reuses the fragment-scoped RegistrationErrorFragmentInjector for
 * RegistrationDocumentsErrorFragment. Its three dependencies arrive as Provider2 wrappers and are
 * read with get() only inside the initializer, so they are resolved only when a new instance is
 * built.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsErrorFragment
import unnamed.Provider2
import unnamed.RegistrationErrorFragmentInjector
import unnamed.ServiceNameResolver as RegistrationRepository
import unnamed.SchedulerProvider
import unnamed.ServiceInfoUseCases
import unnamed.ViewModelFactoryBuilder

object RegistrationDocumentsErrorModule {
    @JvmStatic
    fun provideViewModel(
        fragment: RegistrationDocumentsErrorFragment,
        schedulers: Provider2<SchedulerProvider>,
        serviceInfoUseCase: Provider2<ServiceInfoUseCases>,
        serviceInfoDecorator: Provider2<RegistrationRepository>
    ): RegistrationErrorFragmentInjector {
        val viewModelFactoryBuilder = ViewModelFactoryBuilder()
        // ViewModelProvider calls this initializer only when the fragment's store holds no
        // instance of this class yet.
        viewModelFactoryBuilder.addInitializer(RegistrationErrorFragmentInjector::class) {
            RegistrationErrorFragmentInjector(
                schedulers.get(),
                serviceInfoUseCase.get(),
                serviceInfoDecorator.get()
            )
        }
        val viewModelFactory = viewModelFactoryBuilder.build()
        // The instance is keyed by class, so repeated calls for one fragment return the same
        // instance while its store lives.
        return ViewModelProvider(fragment, viewModelFactory).get(RegistrationErrorFragmentInjector::class.java)
    }
}
