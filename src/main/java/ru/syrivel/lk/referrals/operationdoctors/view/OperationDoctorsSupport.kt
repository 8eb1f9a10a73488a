package ru.syrivel.lk.referrals.operationdoctors.view

import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.navigation.appointments.destinations.main.AppointmentBookingBuilder
import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments
import unnamed.BookingDestinationBuilder
import unnamed.Countable
import unnamed.ItemsAdapter
import unnamed.StateHolder

// OperationDoctorsFragment names the members of the toolbar, its state, adapter, arguments, tracker and booking builder this way.

internal fun <T> StateHolder<T>.observe(owner: LifecycleOwner, observer: Observer<in T>) = liveData.observe(owner, observer)

internal fun ItemsAdapter.submitList(items: List<Countable>) = setItems(items)

/** The referral the doctors are for. */
internal val OperationDoctorsArguments.referral get() = model

internal fun BookingDestinationBuilder.forSource(source: SuccessfulConfirmationSource) = create(source)
internal fun AppointmentBookingBuilder.setDoctor(doctor: AppointmentDoctorData?) = apply { this.doctor = doctor }
internal fun AppointmentBookingBuilder.setSubtypeLabel(label: String?) = apply { subtypeLabel = label }
internal fun AppointmentBookingBuilder.setSubtype(subtype: String?) = apply { this.subtype = subtype }
