package ru.syrivel.lk.email.change.di

import androidx.lifecycle.ViewModelProvider

import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment

import unnamed.ChangeEmailUseCase
import unnamed.ChangeEmailViewModel
import unnamed.AppointmentSourceProvider
import unnamed.ViewModelFactoryBuilder

/**
 * Модуль зависимостей диалогового окна со сменой адреса электронной почты.
 */
object ChangeEmailDialogModule {

    /**
     * Предоставляет view model для диалогового окна для смены адреса электронной почты.
     *
     * @param fragment фрагмент для которого создается модель
     * @param schedulers сервис переключения потоков исполнения
     * @param changeEmailUseCase use case смены адреса электронной почты
     */
    fun provideChangeEmailViewModel(
        fragment: ChangeEmailDialogFragment,
        schedulers: AppointmentSourceProvider,
        changeEmailUseCase: ChangeEmailUseCase
    ) = ViewModelProvider(
        fragment,
        ViewModelFactoryBuilder().apply {
            // ViewModelProvider keeps the model in the fragment's store, so this initializer runs
            // only when none is stored yet; later calls return the stored model and ignore the new
            // arguments.
            addInitializer(ChangeEmailViewModel::class) {
                ChangeEmailViewModel(changeEmailUseCase, schedulers)
            }
        }.build()
    ).get(ChangeEmailViewModel::class.java)
}
