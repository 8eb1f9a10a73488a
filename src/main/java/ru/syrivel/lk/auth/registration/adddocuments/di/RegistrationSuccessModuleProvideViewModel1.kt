/*
 * Builds a new RegistrationTextViewModel from an AppTextSource and schedulers on each call. Unlike
 * the other factories, its result is typed rather than Any.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di

import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.RegistrationTextViewModel
import unnamed.AppointmentSourceProvider

internal class RegistrationSuccessModuleProvideViewModel1(val source : AppTextSource, val schedulers: AppointmentSourceProvider) : Lambda<RegistrationTextViewModel>(1), (Any?) -> RegistrationTextViewModel {
    /**
     * params may be null and is never read.
     */
    override fun invoke(params: Any?): RegistrationTextViewModel {
        return RegistrationTextViewModel(source, schedulers)
    }
}
