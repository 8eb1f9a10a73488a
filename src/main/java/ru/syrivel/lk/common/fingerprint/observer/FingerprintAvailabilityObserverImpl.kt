/*
 * Reports as a Boolean stream whether fingerprint login can be used, meaning hardware is present
 * and a fingerprint is enrolled. The constructor registers with the process lifecycle, so
 * onForeground rechecks on each app ON_START and pushes the result into the shared processor.
 * provide wraps that processor so each subscriber first gets a check made at subscribe time, then
 * the later foreground updates.
 */
package ru.syrivel.lk.common.fingerprint.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.github.ajalt.reprint.core.Reprint

import io.reactivex.processors.BehaviorProcessor

import timber.log.Timber

import unnamed.AvailabilityObservable
import unnamed.FingerprintFlowFactory
import unnamed.MarkerInterface
import unnamed.Observable2
import unnamed.ProcessorObservable
import unnamed.ResultProvider

class FingerprintAvailabilityObserverImpl(
        val fingerprintFlowFactory: FingerprintFlowFactory
) : ResultProvider, MarkerInterface {

    /**
     * Shared by provide and onForeground; it holds no value until the first ON_START.
     */
    val availabilityProcessor = BehaviorProcessor.create<Boolean>()

    init {
        // Registering in init makes onForeground run without any further setup.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun provide(): AvailabilityObservable<Boolean> {

        // Emits the current availability first, then each value pushed on return to foreground.
        val processorFlow: Observable2<Boolean> = ProcessorObservable(availabilityProcessor)
        val availabilityFlow: Observable2<Boolean> = processorFlow
                .startWith(
                        Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()
                )

        return AvailabilityObservable(availabilityFlow)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        val available = Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()
        Timber.treeCount()
        availabilityProcessor.onNext(available)
    }

}
