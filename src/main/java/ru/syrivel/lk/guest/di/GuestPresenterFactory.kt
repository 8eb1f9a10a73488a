/*
 * A function object that builds a new GuestPresenter from the shared params source and schedulers
 * on each call, ignoring its argument.
 */
package ru.syrivel.lk.guest.di

import unnamed.AppointmentSourceProvider
import unnamed.GuestPresenter
import unnamed.ParamsSource

class GuestPresenterFactory(
    private val paramsSource: ParamsSource,
    private val schedulers: AppointmentSourceProvider
) : (Any?) -> GuestPresenter {
    override fun invoke(it: Any?): GuestPresenter = GuestPresenter(paramsSource, schedulers)
}
