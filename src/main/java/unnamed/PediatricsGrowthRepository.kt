package unnamed

import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel

import ru.syrivel.lk.appointments.make.patients.model.ValidatorMapFunction
import ru.syrivel.lk.data.pediatrics.growth.api.services.PediatricsGrowthApiService

class PediatricsGrowthRepository(
	private val apiService: PediatricsGrowthApiService,
	private val patients: DoctorListMapper,
	private val visits: EhrResponseMapper,
	private val cache: MessageResponseMapper,
	private val mapper: DownloadResultMapper,
	private val validator: AppointmentResponseMapper,
	private val recordMapper: RemoveRecordMapper,
	private val schedulers: DoctorSource,
	private val dateFormatter: DateTimeFormatter
): RecordsRepository {

	/**
	 * Reads resolve the doctor first, then fetch, map the response and unwrap the mapped result.
	 */
	override fun fetchAll(): SingleFlatMap<*, *> {
		val doctor = schedulers.getDoctor()
		val records = SingleFlatMap(doctor, FetchAllFunction(4, this))
		val mapped = SingleMap(records, PatientsMapFunction(0, patients))
		return SingleFlatMap(mapped, FetchAllUnwrapper.DEFAULT)
	}

	override fun fetchByDate(date: DateModel): SingleFlatMap<*, *> {
		val doctor = schedulers.getDoctor()
		val records = SingleFlatMap(doctor, ConfirmationInfoMapper(this, date, 1))
		val mapped = SingleMap(records, CacheMapFunction(4, cache))
		return SingleFlatMap(mapped, RecordsByDateUnwrapper.INSTANCE)
	}

	/**
	 * Null measurements are passed through unchanged, so any of them may be left out.
	 */
	override fun fetchByDateRange(date: DateModel?, height: Float?, weight: Float?, headSize: Float?): SingleFlatMap<*, *> {
		val doctor = schedulers.getDoctor()
		val records = SingleFlatMap(doctor, RecordFunction(date, height, weight, headSize, this))
		val mapped = SingleMap(records, RecordRangeMapFunction(8, mapper))
		return SingleFlatMap(mapped, RecordRangeUnwrapper.INSTANCE)
	}

	/**
	 * Removal, update and info calls skip the doctor lookup and go straight to the API.
	 */
	override fun removeRecord(id: Long): SingleFlatMap<*, *> {
		val response = apiService.removeRecord(id)
		val mapped = SingleMap(response, RemoveRecordMapFunction(4, recordMapper))
		return SingleFlatMap(mapped, RemoveRecordUnwrapper.INSTANCE)
	}

	/**
	 * Only the date is required. Null height, weight or head size is sent as null.
	 */
	override fun updateRecord(id: Long, date: DateModel, height: Float?, weight: Float?, headSize: Float?): SingleFlatMap<*, *> {
		// The date is converted with toDate before it is sent.
		val data = ChildGrowthData(
			date = date.toDate(),
			height = height,
			weight = weight,
			headSize = headSize
		)
		val response = apiService.updateRecord(id, data)
		val mapped = SingleMap(response, ValidatorMapFunction(1, validator))
		return SingleFlatMap(mapped, UpdateRecordUnwrapper.INSTANCE)
	}

	override fun getRecordInfo(id: Long): SingleFlatMap<*, *> {
		val response = apiService.getRecordInfo(id)
		val mapped = SingleMap(response, RecordInfoMapFunction(4, visits))
		return SingleFlatMap(mapped, RecordInfoUnwrapper.INSTANCE)
	}
}
