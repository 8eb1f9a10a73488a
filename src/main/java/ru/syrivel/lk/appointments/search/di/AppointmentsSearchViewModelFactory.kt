package ru.syrivel.lk.appointments.search.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ViewModelFactoryBuilder

// The factory builder under the names AppointmentsSearchModule uses (the app's ViewModelFactoryBuilder).

internal fun viewModelFactory(builder: ViewModelFactoryBuilder.() -> Unit): ViewModelProvider.Factory =
    ViewModelFactoryBuilder().apply(builder).build()

/** Registers how T is created; it runs only when the store has no T yet. */
internal inline fun <reified T : ViewModel> ViewModelFactoryBuilder.initializer(noinline create: () -> T) =
    addInitializer(T::class) { create() }
