package ru.syrivel.lk.auth.registration.adddocuments.di

import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.OrderedParams
import unnamed.RegistrationTextViewModel
import unnamed.SchedulerProvider

internal class RegistrationSuccessModuleProvideViewModel1(val source : AppTextSource, val schedulers: SchedulerProvider) : Lambda<Any>(1), (OrderedParams) -> Any {
    /**
     * params is ignored. Every call builds a new view model from the captured source and
     * schedulers.
     */
    override fun invoke(params: OrderedParams): Any {
        return RegistrationTextViewModel(source, schedulers)
    }
}
