/*
 * Fetches feature toggles once per attach and publishes whether the find button belongs on the
 * search toolbar. Attaching registers the controller with the view model as a closeable. The fetch
 * runs on one scheduler and delivers on another, and close disposes the pending subscription.
 */
package ru.syrivel.lk.common.search.common

import renrerel.kotlin.rx.subscribeSingle
import unnamed.AppointmentSourceProvider
import unnamed.Disposable
import unnamed.DisposableViewModel
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.ValueWrapper2
import java.io.Closeable

class FindButtonFlagController(
        private val schedulers: AppointmentSourceProvider,
        private val getFeatureTogglesUseCase: FeatureToggleUseCase
) : Closeable {

    /**
     * This stays null until the fetch delivers, which lets observers tell "not known yet" apart
     * from false.
     */
    private val findButtonFlagSubject = ValueWrapper2<Boolean?>(null)
    private var findButtonDisposable: Disposable? = null

    val findButtonEnabled = findButtonFlagSubject.source()

    fun attach(owner: DisposableViewModel) {
        owner.addCloseable(this)
        findButtonDisposable = getFeatureTogglesUseCase
            .fetchToggles()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .map(FeatureToggles::needFindButtonOnSearchToolbar).subscribeSingle { findButtonFlagSubject.value = it }
    }

    override fun close() {
        findButtonDisposable?.dispose()
        findButtonDisposable = null
    }

}
