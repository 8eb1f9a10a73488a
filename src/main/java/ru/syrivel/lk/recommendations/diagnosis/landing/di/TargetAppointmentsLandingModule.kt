/*
 * Builds a factory whose only initializer creates a plain StatefulViewModel. It then gets that
 * view model from a provider scoped to the given fragment.
 */
@file:JvmName("TargetAppointmentsLandingModule")

package ru.syrivel.lk.recommendations.diagnosis.landing.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.recommendations.diagnosis.landing.view.TargetAppointmentsLandingFragment
import unnamed.StatefulViewModel
import unnamed.ViewModelFactoryBuilder

@Suppress("UNCHECKED_CAST")
internal fun provideViewModel(fragment: TargetAppointmentsLandingFragment): StatefulViewModel {
  val builder = ViewModelFactoryBuilder()
  builder.addInitializer(StatefulViewModel::class) {
    StatefulViewModel()
  }
  val viewModelFactory = builder.build()
  // The provider is scoped to the fragment, so get returns the instance already stored for it and
  // calls the initializer only when none exists yet.
  val viewModelProvider = ViewModelProvider(fragment, viewModelFactory)
  return viewModelProvider.get(StatefulViewModel::class.java)
}
