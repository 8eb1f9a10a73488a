/*
 * Ties a view model's two callbacks to the owner's start and stop events. It registers itself when
 * built and forwards each event only while refreshEnabled is true.
 */
package ru.syrivel.lk.home.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.MarkerInterface
import unnamed.StepCallbacks

class ChatsLyfecycleObserver(
    val lifecycleOwner: LifecycleOwner,
    viewModel: HomeViewModel
) : MarkerInterface {

    val viewModel: StepCallbacks = viewModel

    /**
     * Starts false, so any catch-up ON_START that addObserver delivers during init does nothing.
     * It is read again at each event.
     */
    var refreshEnabled = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        if (refreshEnabled) {
            viewModel.onPrimaryAction()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        if (refreshEnabled) {
            viewModel.onSecondaryAction()
        }
    }
}
