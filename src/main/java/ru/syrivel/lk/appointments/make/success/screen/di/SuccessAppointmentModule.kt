/*
 * Creates the success screen's ViewModel. A factory gets an initializer that builds
 * SuccessAppointmentViewModel from the cell builder, feature-toggle holder and schedulers
 * provider. ViewModelProvider, scoped to the fragment, then returns the stored instance or creates
 * one through that factory.
 */
package ru.syrivel.lk.appointments.make.success.screen.di

import androidx.lifecycle.ViewModelProvider
import ru.syrivel.lk.appointments.make.success.screen.model.SuccessAppointmentViewModel
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentCellBuilder
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import unnamed.AppointmentSourceProvider
import unnamed.FeatureTogglesHolder
import unnamed.ViewModelFactoryBuilder

object SuccessAppointmentModule {

    @JvmStatic
    fun provideViewModel(
        fragment: SuccessAppointmentFragment,
        cellsBuilder: SuccessAppointmentCellBuilder,
        schedulers: AppointmentSourceProvider,
        getFeatureTogglesUseCase: FeatureTogglesHolder
    ): SuccessAppointmentViewModel {
        // Задаём конструирование ViewModel
        val factoryBuilder = ViewModelFactoryBuilder()
        // The lambda runs only when the fragment's store has no instance yet, so on repeated calls
        // the new arguments do not replace an existing ViewModel's dependencies.
        factoryBuilder.addInitializer(SuccessAppointmentViewModel::class) {
            SuccessAppointmentViewModel(cellsBuilder, getFeatureTogglesUseCase, schedulers)
        }
        val factory = factoryBuilder.build()
        // Получаем (создаём) ViewModel
        return ViewModelProvider(fragment, factory)[SuccessAppointmentViewModel::class.java]
    }
}
