/*
 * Turns a paged schedule response into DoctorSchedules for one doctor type. For each doctor entry,
 * mapSuccess gathers the slots that have a location across all days and skips doctors lacking an
 * id or a non-blank name. Each remaining doctor becomes one DoctorScheduleModel, with its
 * specialities taken from the catalog entry that matches the type. A slot becomes a schedule model
 * only when every required field is present, and any other slot is dropped without an error. The
 * error body converter is only handed to the PairedListBase parent.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.data.schedule.api.model.DoctorRank
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.common.price.BookingPrice
import ru.syrivel.lk.domain.departments.model.SubwayModel
import ru.syrivel.lk.domain.schedule.model.TimeSlotModel

class DoctorScheduleMapper constructor(
  private val resources: ResourceProvider,
  errorBodyConverter: ErrorBodyConverter,
  private val dateFormatter: DateTimeFormatter2,
) : PairedListBase<ScheduleResponse, DoctorSchedules, DoctorScheduleMapper.DoctorType>(errorBodyConverter) {

  /**
   * The doctor type picks the specialities of the doctors' catalogs.
   */
  override fun mapSuccess(response: ScheduleResponse, mappingArguments: DoctorType): DoctorSchedules {
    val scheduleResponse: ScheduleResponse = response as ScheduleResponse
    val lowerCaseFilter = mappingArguments as DoctorType
    // A missing pagination block or field reaches intOrMinusOne as null instead of failing here.
    val pages = scheduleResponse.pagination?.totalPages.intOrMinusOne()
    val page = scheduleResponse.pagination?.page.intOrMinusOne()

    // A null data list gives an empty result, and otherwise each doctor entry adds at most one
    // model.
    val mappedResponse: List<DoctorScheduleModel> = scheduleResponse.data?.let {
      val models = mutableListOf<DoctorScheduleModel>()
      it.forEach { doctorResponse: ScheduleResponse.DoctorEntry ->
        val slots: MutableList<ScheduleResponse.DoctorEntry.ScheduleSlot> = mutableListOf()
        // Doctor building sits inside this block, so an entry whose days list is null adds no
        // doctor at all, while an empty days list still allows a doctor with no schedules.
        doctorResponse.days?.let { entries ->
          entries.forEach { entry: ScheduleResponse.DoctorEntry.Days ->
            val location = entry.slots?.filter { daySlot: ScheduleResponse.DoctorEntry.ScheduleSlot ->
              daySlot.location != null
            } ?: emptyList()
            // Slots from every day are merged into one flat list per doctor, and slots without a
            // location were already filtered out just above.
            slots.addAll(location)
          }
          val doctor = doctorResponse.doctor
          val id1 = doctor?.id
          val name = doctor?.name
          // A doctor with a null id, a null name or a name of only whitespace is skipped through
          // return@let, which leaves models unchanged.
          doctor?.let { doctorElem: ScheduleResponse.DoctorEntry.Doctor ->
            if (id1 == null || name == null || name.isBlank()) return@let
            val degree = doctorElem.degree.orEmpty()
            // Both sides are lowercased before comparing, so a doctorType of "Adult" matches a
            // catalog key "adult". The first match wins, and no match gives an empty speciality
            // list.
            val catalog: Map.Entry<String, List<String>>? = doctorElem.scheduleCatalog?.catalog?.entries?.firstOrNull {
              it.key.lowercase() == lowerCaseFilter.doctorType.lowercase()
            }

            val doctorSpecialties: List<String> = catalog?.value ?: emptyList()
            val photoUrl = doctorElem.photoUrl.orEmpty()
            val description = doctorElem.description.orEmpty()
            val localDateTimeAsText: String = dateFormatter.formatTime(id1, true)

            // A slot survives only with non-empty free intervals, a location id and label, a first
            // appointment type with an id, a slot id and a date. If any of these is missing,
            // mapNotNull drops the slot.
            val appointments = slots.mapNotNull { slotResponse: ScheduleResponse.DoctorEntry.ScheduleSlot ->
              slotResponse.takeIf { it.freeIntervals?.isNotEmpty() == true && it.location?.id != null && it.location?.label != null }
                ?.let {
                  val freeIntervals = slotResponse.freeIntervals ?: return@mapNotNull null
                  val location = slotResponse.location ?: return@mapNotNull null
                  val clinicId = location.id ?: return@mapNotNull null
                  val clinicName = location.label ?: return@mapNotNull null
                  val subwayNames = location.subways?.map { subway ->
                    SubwayModel(
                      subwayStationName = subway.subwayStationName.orEmpty(),
                      subwayLineColor = subway.subwayLineColor.orEmpty(),
                      subwayLineHexColor = subway.subwayLineHexColor.orEmpty()
                    )
                  } ?: emptyList()
                  // A location model exists only when both latitude and longitude are present, so
                  // a single coordinate gives null.
                  val latLng =
                    location.latitude?.let { latitude -> location.longitude?.let { longitude -> LocationModel(latitude, longitude) } }
                  // Only the first appointment type is used, and any further types on the slot are
                  // ignored.
                  val appointmentType = slotResponse.appointmentTypes?.firstOrNull()
                  val appointmentTypeId = appointmentType?.id ?: return@mapNotNull null
                  val durationTime = AppointmentHelpers.longOrMinusOne(appointmentType.duration)
                  val typeName = appointmentType.groupName
                  val shortAppName = appointmentType.name
                  val id = slotResponse.id ?: return@mapNotNull null
                  val date = slotResponse.date ?: return@mapNotNull null
                  // Intervals without a start time are dropped, so a slot still maps with an empty
                  // time list when every interval lacks one.
                  val times = freeIntervals.mapNotNull { slot: ScheduleResponse.DoctorEntry.FreeInterval ->
                    slot.startTime?.let { interval ->
                      TimeSlotModel(
                        dateTime = DateTimeModel(interval.time),
                        bonus = slot.bonus
                      )
                    }
                  }
                  // A null or blank currency means no price at all, even when an amount is
                  // present, and the amount is passed through as given.
                  val bookingPrice = slotResponse.currency.let { currency: String? ->
                    if (currency == null || currency.isBlank()) null else BookingPrice(slotResponse.amount, currency)
                  }
                  val discountInfo = slotResponse.discount?.let { discountResponse: FilterOption ->
                    AppointmentDiscountInfo(discountResponse.label, discountResponse.description)
                  }

                  DoctorSchedulesModel(
                    id = id,
                    date = DateModel(date),
                    appointmentTypeId = appointmentTypeId,
                    clinicId = clinicId,
                    subways = subwayNames,
                    price = bookingPrice,
                    discountInfo = discountInfo,
                    appointmentDuration = durationTime,
                    appointmentTypeLabel = shortAppName,
                    selectedDoctorSpeciality = typeName,
                    clinicName = clinicName,
                    timeSlots = times,
                    clinicLocation = latLng,
                  )
                }
            }

            val doctorValue = doctorElem.rank
            // Only CHIEF and LEADING get a localized label, and every other rank, including null,
            // gives an empty string.
            val rang = when (doctorValue) {
              DoctorRank.CHIEF -> resources.getString(R.string.doctor_rang_chief)
              DoctorRank.LEADING -> resources.getString(R.string.doctor_rang_leading)
              else -> ""
            }
            // A rating is built only when both the value and the review description are present,
            // and otherwise the model gets null.
            val reviews: DoctorRating? = doctorElem.rating?.let { ratings ->
              val ratingValue = ratings.ratingValue
              val description = ratings.reviewNumberDescription
              if (ratingValue != null && description != null) {
                DoctorRating(ratingValue, description)
              } else null
            }

            // One model per surviving doctor is added, and its slot list may be empty.
            models.addAll(
              listOf(
                DoctorScheduleModel(
                  id = id1,
                  name = name,
                  rang = degree,
                  photoUrl = localDateTimeAsText,
                  specialities = doctorSpecialties,
                  specialFeatures = doctorElem.appointmentFeature.orEmpty(),
                  doctorSchedules = appointments,
                  status = rang,
                  rating = reviews
                )
              )
            )
          }
        }
      }

      models
    } ?: emptyList()

    return DoctorSchedules(mappedResponse, pages, page)
  }

  /**
   * Holds the key that mapSuccess matches case-insensitively against each doctor's catalog.
   */
  class DoctorType(val doctorType: String)
}
