package ru.syrivel.lk.auth.registration.type.di

import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.AppointmentSourceProvider
import unnamed.OptionalDecisionMapper
import unnamed.OrderedParams
import unnamed.RegistrationTypeViewModel
import unnamed.TimedAutoRefresh

internal class ProvideViewModelLambda(
  private val decisionMapper: OptionalDecisionMapper,
  private val interactor: AppointmentSourceProvider,
  private val appText: AppTextSource,
  private val router: TimedAutoRefresh
) : (OrderedParams) -> RegistrationTypeViewModel {
  /**
   * The OrderedParams argument is ignored; every call builds a new view model from the same four
   * injected dependencies.
   */
  override fun invoke(it: OrderedParams): RegistrationTypeViewModel =
    RegistrationTypeViewModel(
      decisionMapper,
      interactor,
      appText,
      router
    )

}
