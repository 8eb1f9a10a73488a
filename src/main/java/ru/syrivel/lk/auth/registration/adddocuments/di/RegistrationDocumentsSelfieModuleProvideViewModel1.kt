package ru.syrivel.lk.auth.registration.adddocuments.di

import kotlin.jvm.internal.Lambda
import unnamed.ContextResources
import unnamed.HolderBuilderType
import unnamed.OrderedParams
import unnamed.RegistrationStep3UseCase
import unnamed.ResourcesManager
import unnamed.SchedulerProvider

internal class RegistrationDocumentsSelfieModuleProvideViewModel1(val schedulers: SchedulerProvider, val registrationStep3UseCase : RegistrationStep3UseCase, val resourcesManager: ResourcesManager, val uriFileConverter: ContextResources) : Lambda<Any>(1), (OrderedParams) -> Any {
    /**
     * params is ignored. Every call builds a new HolderBuilderType, the same type the passport
     * module provides.
     */
    override fun invoke(params: OrderedParams): Any {
        return HolderBuilderType(schedulers, registrationStep3UseCase, resourcesManager, uriFileConverter)
    }
}
