/*
 * Runs a callback for each Submitted survey event from the item provider, registering the
 * subscription with the DisposableDelegate base class.
 */
package ru.syrivel.lk.common.medicalinfo.delegates

import renrerel.kotlin.rx.subscribeObservable
import unnamed.DisposableDelegate
import unnamed.AppointmentSourceProvider
import unnamed.ItemProvider
import unnamed.SurveyEvent

class MedicalResultEventDelegate(
	private val medicalResultEventConsumer: ItemProvider,
	private val schedulers: AppointmentSourceProvider
): DisposableDelegate() {

	fun observeSubmitted(onSubmitted: () -> Unit) {
		// The upstream is subscribed on the referralSource scheduler, and events other than
		// SurveyEvent.Submitted are dropped before the callback.
		register(
			medicalResultEventConsumer.item().filter { event: SurveyEvent -> event is SurveyEvent.Submitted }
				.subscribeOn(schedulers.referralSource)
				.subscribeObservable { onSubmitted() }
		)
	}
}
