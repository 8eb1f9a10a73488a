package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.common.api.service.ConfigApiService

class ConfigRepositoryImpl(
	val configApi: ConfigApiService,
	val scheduler: TelemedInstructionsConverter
) : SummaryLookupService {
	/**
	 * Both fetches load a config by id, map it with a scheduler-backed function, then flatten the
	 * result through a fixed mapper.
	 */
	override fun fetchSummaryFor(configId: String): SingleFlatMap<Any, Any> {
		val telemedConfig = configApi.getTelemedConfigById(configId)
		return SingleFlatMap(
			SingleMap(telemedConfig, DispatchingFunction3(2, scheduler)),
			OptionalInstructionsMapper
		)
	}

	override fun fetchAttachmentsFor(configId: String): SingleFlatMap<Any, Any> {
		val appointmentConfig = configApi.getAppointmentConfigById(configId)
		return SingleFlatMap(
			SingleMap(appointmentConfig, RxFlatMapFunction(3, scheduler)),
			TelemedInstructionsMapper
		)
	}
}
