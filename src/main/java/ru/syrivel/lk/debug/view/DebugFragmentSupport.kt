package ru.syrivel.lk.debug.view

import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LiveData
import unnamed.Callbacks
import unnamed.Countable
import unnamed.ItemsAdapter
import unnamed.OnboardingToggleGateway
import unnamed.showBackButton

// The names DebugFragment calls its toolbar, adapter, view model state and onboarding toggles by.
fun ActionBar.setHomeAsUp(show: Boolean) = showBackButton(show)

fun ItemsAdapter.submitList(list: List<Countable>) = setItems(list)

val <T> LiveData<T>.currentValue: T? get() = value

fun Callbacks.disableOnboarding() = (this as OnboardingToggleGateway).disableOnboarding()
fun Callbacks.updateOnboarding() = (this as OnboardingToggleGateway).updateOnboarding()
fun Callbacks.enableUpdate() = (this as OnboardingToggleGateway).enableUpdate()
// The switches are one-shot: the stored flags are their whole state, so there is nothing pending to reset.
fun Callbacks.reset() = Unit
