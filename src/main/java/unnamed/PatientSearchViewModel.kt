/*
 * Search view model that keeps its constructor collaborators, a nullable pending SearchTask and a
 * SurveyResult state holder that starts empty.
 */
package unnamed

import ru.syrivel.lk.common.search.common.FindButtonFlagController

class PatientSearchViewModel(
    patientSearchDelegate: PatientSearchDelegate,
    appointmentSourceProvider: AppointmentSourceProvider,
    exceptionMessageMapper: ExceptionMessageMapper,
    filter: SearchCovidVaccinationRequest,
    findButtonFlagController: FindButtonFlagController
) : SearchViewModelAdapter(patientSearchDelegate, findButtonFlagController) {

    private val storage: AppointmentSourceProvider = appointmentSourceProvider
    private val network: ThrowableMapper = exceptionMessageMapper
    private val filter: SearchCovidVaccinationRequest = filter

    val holder: StateHolder<SurveyResult> = StateHolder(null)

    private var pendingQuery: SearchTask? = null

    /**
     * Reads holder, so it must stay declared after holder; Kotlin runs property initializers in
     * order, and holder would still be null here otherwise.
     */
    private val holderValue: StateStream<SurveyResult> = holder.value as StateStream<SurveyResult>
    
}
