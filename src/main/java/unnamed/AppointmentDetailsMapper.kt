/*
 * Converts an AppointmentDetailsResponse2 into an AppointmentDetails model, with the patient type
 * from PatientWrapper going to doctorMapper for the doctor. It builds the department from the
 * clinic block, including its opening hours, subways and discount. It adds price, vaccination and
 * discount data only when the response holds enough of each. It throws IllegalArgumentException
 * when data, date, doctor, department or the agreement URL string is missing.
 */
package unnamed

import java.util.ArrayList

import renrerel.kotlin.datetime.model.DateTimeModel

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.VaccinationInfoModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.DepartmentAvailableTimeModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.domain.departments.model.SubwayModel

class AppointmentDetailsMapper(
	proxyFactory : ServiceProxyFactory,
	val resources : ResourceProvider,
	val doctorMapper: DoctorListResponseMapper,
): PairedListBase<AppointmentDetailsResponse2, AppointmentDetails, AppointmentDetailsMapper.PatientWrapper>( proxyFactory ) {
	/**
	 * Carries only the patient type, which mapSuccess passes to doctorMapper.mapDoctor.
	 */
	class PatientWrapper(val patientType: PatientType)
	
	
	
	override fun mapSuccess( response: AppointmentDetailsResponse2, arguments: PatientWrapper ): AppointmentDetails {
		val detailsResponse = response as AppointmentDetailsResponse2
		val mappingArguments = arguments as PatientWrapper
		/**
		 * A missing data block fails with the same message as missing required fields further
		 * down.
		 */
		val data = detailsResponse.data ?: throw IllegalArgumentException("Server returned invalid data")
		
		val date = data.date
		val department = data.clinic?.let {
			DepartmentModel.DepartmentModelFactory.createDepartment(
				it.id,
				it.label,
				it.address,
				it.latitude,
				it.longitude,
				it.phone,
				it.arrivalInfo,
				it.availableTimes?.mapNotNull { availableTime ->
					val start = availableTime.timeStart
					val end = availableTime.timeFinish
					
					// Opening hours with a null or empty bound are dropped; e.g. start "09:00"
					// with finish "" yields no entry, and a null list becomes empty.
					if (start.isNullOrEmpty() || end.isNullOrEmpty()) null
					else DepartmentAvailableTimeModel(start, end)
				} ?: emptyList(),
				it.subways?.map { subway-> SubwayModel(subwayLineHexColor = subway.subwayLineHexColor ?: "", subwayStationName = subway.subwayStationName ?: "", subwayLineColor = subway.subwayLineColor ?: "") } ?: emptyList(),
				it.entranceLink,
				it.discountInfo?.let { info -> AppointmentDiscountInfo(info.label, info.description, info.available) }
			)
		}
		val agreementUrl = resources.getString(R.string.agreement_url)
		val doctor = data.doctor?.let { doctorMapper.mapDoctor(it, mappingArguments.patientType) }
		val price = data.price
		val currency = data.priceText
		/**
		 * Price is kept only with non-blank currency text; e.g. priceText "  " gives a null
		 * bookingPrice even when price is set.
		 */
		val bookingPrice = if (currency.isNullOrBlank()) null else BookingPrice(price, currency)
		val vaccinationInfo = data.covidVaccinationInfo?.let {
			val note = it.note
			val details = it.details
			val subtitle = it.subtitle
			// At least one of note or details must have text; subtitle alone yields null, and
			// missing parts become "".
			if (!note.isNullOrBlank() || !details.isNullOrBlank())
				VaccinationInfoModel(note.orEmpty(), details.orEmpty(), subtitle.orEmpty())
			else null
		}
		/**
		 * Each discount gets an empty label plus its description; a null list stays null rather
		 * than empty.
		 */
		val discountItems = data.discounts?.map { discount -> AppointmentDiscountInfo("", discount.description) }?.let { ArrayList(it) }
		
		// the agreement URL is not mapped, but it has to be available
		if (date == null || doctor == null || department == null || agreementUrl == null)
			throw IllegalArgumentException("Server returned invalid data")
		
		return AppointmentDetails(
			data.name,
			data.serviceName,
			data.priceInfo,
			doctor,
			data.preparation.orEmpty(),
			data.preparationHtml.orEmpty(),
			DateTimeModel(date),
			department,
			bookingPrice,
			data.contraindications.orEmpty(),
			data.howItWorks.orEmpty(),
			data.serviceInformation.orEmpty(),
			data.insuranceAdditionalInfo.orEmpty(),
			vaccinationInfo,
			"", // the response has no discounts text (its "discounts" is the item list below)
			discountItems
		)
	}
}
