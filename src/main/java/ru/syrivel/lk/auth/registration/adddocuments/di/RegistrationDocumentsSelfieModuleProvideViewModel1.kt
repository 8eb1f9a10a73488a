/*
 * Builds a new RegistrationStep3ViewModel from four held dependencies each time it is invoked, and
 * ignores its OrderedParams argument. It is a one-argument function returning Any, so the caller
 * must cast the result before using it as the view model.
 */
package ru.syrivel.lk.auth.registration.adddocuments.di

import kotlin.jvm.internal.Lambda
import unnamed.MediaStoreSaver
import unnamed.RegistrationStep3ViewModel
import unnamed.OrderedParams
import unnamed.RegistrationStep3UseCase
import unnamed.ResourceProvider
import unnamed.AppointmentSourceProvider

/**
 * Every view model it returns shares these same dependency references.
 */
internal class RegistrationDocumentsSelfieModuleProvideViewModel1(val schedulers: AppointmentSourceProvider, val registrationStep3UseCase : RegistrationStep3UseCase, val resourcesManager: ResourceProvider, val uriFileConverter: MediaStoreSaver) : Lambda<Any>(1), (OrderedParams) -> Any {
    /**
     * params is ignored. Every call builds a new RegistrationStep3ViewModel, the same type the passport
     * module provides.
     */
    override fun invoke(params: OrderedParams): Any {
        return RegistrationStep3ViewModel(schedulers, registrationStep3UseCase, resourcesManager, uriFileConverter)
    }
}
