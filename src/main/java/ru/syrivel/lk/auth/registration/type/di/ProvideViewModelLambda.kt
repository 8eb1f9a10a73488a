package ru.syrivel.lk.auth.registration.type.di

import ru.syrivel.lk.domain.apptext.AppTextSource
import unnamed.OptionalDecisionMapper
import unnamed.RegistrationTypeViewModel
import unnamed.SchedulerProvider
import unnamed.TimedAutoRefresh

internal class ProvideViewModelLambda(
  private val decisionMapper: OptionalDecisionMapper,
  private val interactor: SchedulerProvider,
  private val appText: AppTextSource,
  private val router: TimedAutoRefresh
) : (Any?) -> RegistrationTypeViewModel {
  /**
   * The argument is ignored; every call builds a new view model from the same four
   * injected dependencies.
   */
  override fun invoke(it: Any?): RegistrationTypeViewModel =
    RegistrationTypeViewModel(
      decisionMapper,
      interactor,
      appText,
      router
    )

}
