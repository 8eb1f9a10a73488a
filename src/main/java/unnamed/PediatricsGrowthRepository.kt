/*
 * Exposes growth-record operations as RxJava Singles built directly from SingleFlatMap and
 * SingleMap. The three fetch methods take an EhrId from schedulers.getDoctor(), flat-map it into
 * an API call, map the response through an injected mapper, and then flat-map the resulting
 * Optional into a Single with toSingle(). Remove, update and record-info start straight from the
 * API call by id. Each method pairs one specific mapper with its response type.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.Single
import io.reactivex.functions.Function
import retrofit2.Response
import io.reactivex.internal.operators.single.SingleFlatMap

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import ru.syrivel.lk.data.pediatrics.growth.api.services.PediatricsGrowthApiService

internal class PediatricsGrowthRepository(
	@JvmField val apiService: PediatricsGrowthApiService,
	private val patients: DoctorListMapper,
	private val visits: EhrResponseMapper,
	private val cache: MessageResponseMapper,
	private val mapper: DownloadResultMapper,
	private val validator: AppointmentResponseMapper,
	private val recordMapper: RemoveRecordMapper,
	private val schedulers: SelectedEhrIdStorage,
	private val dateFormatter: DateTimeFormatter
): RecordsRepository {

	override fun fetchAll(): SingleFlatMap<*, *> {
		val doctor = schedulers.getDoctor()
		// The cast tells the compiler that ChatSurveyFunction, given this repository, maps an
		// EhrId to a Single of a doctor-list response.
		@Suppress("UNCHECKED_CAST")
		val records = SingleFlatMap(doctor, ChatSurveyFunction(4, this) as Function<EhrId, Single<Response<DoctorListResponse>>>)
		// patients maps each response to the Optional that the last step unwraps.
		val mapped = SingleMap(records, patients)
		return SingleFlatMap(mapped, Function { result: Optional<*> -> result.toSingle() })
	}

	override fun fetchByDate(date: DateModel): SingleFlatMap<*, *> {
		val doctor = schedulers.getDoctor()
		// The date's query format is lost; the year-month-day form is assumed.
		val records = SingleFlatMap(doctor, Function { ehrId: EhrId -> apiService.getPatientAge(ehrId.value, dateFormatter.formatYearMonthDay(date)) })
		val mapped = SingleMap(records, cache)
		return SingleFlatMap(mapped, Function { result: Optional<*> -> result.toSingle() })
	}

	/**
	 * The one date and the nullable measurements go to RecordFunction with this repository. The
	 * cast types RecordFunction as mapping the EhrId to a growth-norm response.
	 */
	override fun fetchByDateRange(date: DateModel, height: Float?, weight: Float?, headSize: Float?): SingleFlatMap<*, *> {
		val doctor = schedulers.getDoctor()
		@Suppress("UNCHECKED_CAST")
		val records = SingleFlatMap(doctor, RecordFunction(date, height, weight, headSize, this) as Function<EhrId, Single<Response<GrowthNormResponse>>>)
		val mapped = SingleMap(records, mapper)
		return SingleFlatMap(mapped, Function { result: Optional<*> -> result.toSingle() })
	}

	/**
	 * Uses only the record id, with no EhrId lookup.
	 */
	override fun removeRecord(id: Long): SingleFlatMap<*, *> {
		val response = apiService.removeRecord(id)
		val mapped = SingleMap(response, recordMapper)
		return SingleFlatMap(mapped, Function { result: Optional<*> -> result.toSingle() })
	}

	override fun updateRecord(id: Long, date: DateModel, height: Float?, weight: Float?, headSize: Float?): SingleFlatMap<*, *> {
		// The date is sent as a java.util.Date.
		val data = ChildGrowthData(
			birthDate = date.date,
			height = height,
			weight = weight,
			headCircumference = headSize
		)
		// Null measurements pass into ChildGrowthData as they are.
		val response = apiService.updateRecord(id, data)
		val mapped = SingleMap(response, validator)
		return SingleFlatMap(mapped, Function { result: Optional<*> -> result.toSingle() })
	}

	/**
	 * visits maps the record-info response to the Optional unwrapped last.
	 */
	override fun getRecordInfo(id: Long): SingleFlatMap<*, *> {
		val response = apiService.getRecordInfo(id)
		val mapped = SingleMap(response, visits)
		return SingleFlatMap(mapped, Function { result: Optional<*> -> result.toSingle() })
	}
}
