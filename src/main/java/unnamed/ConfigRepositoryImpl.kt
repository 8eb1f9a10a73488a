/*
 * Loads telemed or appointment configuration by id and turns it into a list of
 * TelemedInstructionsModel. The raw Single is first mapped by the injected converter held in the
 * field named scheduler. It is then flat-mapped by one of two TelemedInstructionsMapper instances.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.data.common.api.service.ConfigApiService
import ru.syrivel.lk.domain.common.config.model.TelemedInstructionsModel

class ConfigRepositoryImpl(
	val configApi: ConfigApiService,
	val scheduler: TelemedInstructionsConverter
) : SummaryLookupService {
	override fun fetchSummaryFor(configId: String): Single<List<TelemedInstructionsModel>> {
		val telemedConfig = configApi.getTelemedConfigById(configId)
		return SingleFlatMap(
			SingleMap(telemedConfig, scheduler),
			TelemedInstructionsMapper.INSTANCE
		)
	}

	/**
	 * This is the same pipeline as fetchSummaryFor, except that it reads the appointment config
	 * and flat-maps with LIST_INSTANCE.
	 */
	override fun fetchAttachmentsFor(configId: String): Single<List<TelemedInstructionsModel>> {
		val appointmentConfig = configApi.getAppointmentConfigById(configId)
		return SingleFlatMap(
			SingleMap(appointmentConfig, scheduler),
			TelemedInstructionsMapper.LIST_INSTANCE
		)
	}
}
