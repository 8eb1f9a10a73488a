package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * The vaccination detail's response as VaccinationModel (the repository's fullVaccinationResponseMapper): missing texts are
 * empty, the doctor's photo is the doctors' photo URL of the doctor's id (as the appointments' mappers build it), and the
 * infection type is the infection's suffix. A response without data is empty (the single fails).
 */
class FullVaccinationResponseMapper(errorBodyConverter: ErrorBodyConverter, private val photoUrls: DateTimeFormatter2) :
    AbstractResponseHandler<FullVaccinationResponse, VaccinationModel>(errorBodyConverter) {

    override fun mapResponse(response: FullVaccinationResponse): VaccinationModel? {
        val data = response.data ?: return null
        return VaccinationModel(
            data.date?.let(::DateModel),
            data.doctor?.fullName.orEmpty(),
            data.doctor?.id?.let { photoUrls.formatTime(it, true) }.orEmpty(),
            data.infection.orEmpty(),
            data.infectionType.orEmpty(),
            data.patientName.orEmpty(),
            data.procedure.orEmpty(),
            data.seriesAndType.orEmpty(),
            data.title.orEmpty(),
            data.vaccine.orEmpty()
        )
    }
}
