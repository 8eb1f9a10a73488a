package ru.syrivel.lk.auth.registration.adddocuments.di

import kotlin.jvm.internal.Lambda
import unnamed.ContextResources
import unnamed.HolderBuilderType
import unnamed.OrderedParams
import unnamed.RegistrationStep3UseCase
import unnamed.ResourcesManager
import unnamed.SchedulerProvider

/**
 * Lambda arity 1 matches the single OrderedParams argument of invoke.
 */
internal class RegistrationDocumentsInstructionModuleProvideViewModel1(val schedulers: SchedulerProvider, val registrationStep3UseCase : RegistrationStep3UseCase, val resourcesManager: ResourcesManager, val uriFileConverter: ContextResources) : Lambda<Any>(1), (OrderedParams) -> Any {
    /**
     * params is ignored. Every call builds a new HolderBuilderType from the captured values.
     */
    override fun invoke(params: OrderedParams): Any {
        return HolderBuilderType(schedulers, registrationStep3UseCase, resourcesManager, uriFileConverter)
    }
}
