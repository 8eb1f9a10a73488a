/*
 * Builds the results step view model scoped to a given fragment, using a factory whose initializer
 * captures the event tracker and user agent builder.
 */
package ru.syrivel.lk.configurabletest.configurabletestresultsstep.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment
import unnamed.ConfigurableTestResultsStepViewModel
import unnamed.SessionService as EventTracker
import unnamed.UserAgentBuilder
import unnamed.ViewModelFactoryBuilder

object ConfigurableTestResultsStepModule {

    @JvmStatic
    fun provideConfigurableTestResultsStepViewModel(
        fragment: ConfigurableTestResultsStepFragment,
        eventTracker: EventTracker,
        userAgentBuilder: UserAgentBuilder,
    ): ConfigurableTestResultsStepViewModel {
        val builder = ViewModelFactoryBuilder()
        builder.addInitializer(ConfigurableTestResultsStepViewModel::class) {
            ConfigurableTestResultsStepViewModel(eventTracker, userAgentBuilder)
        }
        val factory = builder.build()

        // If the fragment already holds this view model, ViewModelProvider returns that instance
        // and the initializer is not run.
        return ViewModelProvider(fragment, factory).get(ConfigurableTestResultsStepViewModel::class.java)
    }
}
