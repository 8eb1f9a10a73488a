package ru.syrivel.lk.configurabletest.configurabletestresultsstep.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment
import unnamed.ConfigurableTestResultsStepViewModel
import unnamed.EventTracker
import unnamed.UserAgentBuilder
import unnamed.tMOeqUoU3JtSYD8zhOx7fYuN

object ConfigurableTestResultsStepModule {

    @JvmStatic
    fun provideConfigurableTestResultsStepViewModel(
        fragment: ConfigurableTestResultsStepFragment,
        eventTracker: EventTracker,
        userAgentBuilder: UserAgentBuilder,
    ): ConfigurableTestResultsStepViewModel {
        val builder = tMOeqUoU3JtSYD8zhOx7fYuN()
        builder.iWxGtQnFK3Ejj4XQu0(ConfigurableTestResultsStepViewModel::class) {
            ConfigurableTestResultsStepViewModel(eventTracker, userAgentBuilder)
        }
        val factory = builder.X3Yl47W6qeLqh()

        // Scoped to the fragment, so an existing view model is returned after recreation and the
        // factory lambda runs only when none is stored yet.
        return ViewModelProvider(fragment, factory).get(ConfigurableTestResultsStepViewModel::class.java)
    }
}
