/*
 * Builds an AppointmentsViewModel on demand. Each invoke calls get on five javax.inject providers
 * and passes those values, together with three dependencies fixed at construction, to the view
 * model's constructor. The single parameter is ignored, so any value, including null, is accepted.
 */
package ru.syrivel.lk.contacts.di

import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate
import unnamed.AppointmentsViewModel
import unnamed.AnnouncementBannerUseCase
import javax.inject.Provider as DependencyProvider
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.IsUserAuthorizedUseCase
import unnamed.ResourceProvider
import unnamed.SchedulerProvider
import unnamed.ServiceNameResolver
import unnamed.SessionService
import unnamed.ValueFunction

/**
 * The schedulers, resources and navigator are held directly rather than through providers, so
 * every invoke reuses the same instances.
 */
internal class ContactsModuleProvideContactsViewModel1(
  val sessionProvider: DependencyProvider<SessionService>,
  val resourcesProvider: DependencyProvider<ResourceProvider>,
  val delegateProvider: DependencyProvider<ContactsDepartmentsViewModelDelegate>,
  val settingsProvider: DependencyProvider<DepartmentsMapArgumentsFactory>,
  val feedbackProvider: DependencyProvider<IsUserAuthorizedUseCase>,
  val schedulers: SchedulerProvider,
  val resources: ServiceNameResolver,
  val navigator: AnnouncementBannerUseCase,
) : Lambda<Any>(1), ValueFunction<Any?, Any> {
  public override fun invoke(params: Any?): Any {
    // Dependencies are resolved in this order before being passed on.
    val session = sessionProvider.get()
    val resourceProvider = resourcesProvider.get()
    val delegate = delegateProvider.get()
    val settings = settingsProvider.get()
    val feedback = feedbackProvider.get()
    // The resource provider goes first and the session second, which is the reverse of the order
    // in which they are resolved above.
    return AppointmentsViewModel(
      resourceProvider,
      session,
      delegate,
      settings,
      feedback,
      schedulers,
      resources,
      navigator
    )
  }
}
