package ru.syrivel.lk.common.medicalinfo.delegates

import renrerel.kotlin.rx.subscribeFlowable
import unnamed.AbstractResponseMapper
import unnamed.AppointmentSourceProvider
import unnamed.FilteredStream
import unnamed.MedicalResultEventConsumer
import unnamed.SurveyEvent

class MedicalResultEventDelegate(
	private val medicalResultEventConsumer: MedicalResultEventConsumer,
	private val schedulers: AppointmentSourceProvider
): AbstractResponseMapper() {

	/**
	 * Only SurveyEvent.Submitted events reach onSubmitted. Each call registers another
	 * subscription, so repeated calls each fire per event.
	 */
	fun observeSubmitted(onSubmitted: () -> Unit) {
		register(
			FilteredStream(medicalResultEventConsumer.items) { event: SurveyEvent -> event is SurveyEvent.Submitted }
				.withReferralSource(schedulers.referralSource)
				.subscribeFlowable { onSubmitted() }
		)
	}
}
